package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class SearchFood implements Serializable {

    public String itemId;		//商品ID
    public String restId;		//门店ID
    public String branchId;		//门店BrandId
    public float itemPrice;		//商品价格
    public String itemName;		//商品名
    public String itemMemo;		//商品备注
    public String nameCh;		// 菜品名字中文
    public String nameEn;		// 菜品名字英文
    public String categoryId;	//商品所的分类ID
    public String categoryName;	//商品所的分类名
    public String desc;			//商品的介绍
    public String woDescriptionCh;//商品的介绍中文
    public String mbDescriptionCh;//商品制作工艺
    public String imagepath;
    public List<String> images;			//商品图片
    public List<Garnish> require;		//商品必选小料tagName
    public List<Garnish> optional;		//商品可选小料
    public String cartId; //购物车Id
    /**
     * count is an int here, but a float in PromoCartBean and text in SherpaFood.
     */
    public int count; // 商品数量
    public String status;// 商品是否售罄
    public String supplyTime; //烹饪时间
    /**
     * itemMax and saleQuantity are strings. Parse them before comparing with count.
     */
    public String itemMax; //商品限购最大值
    public String saleQuantity; //每天限售数量
    public List<String> esIkName; //商品名称ik拆词
    public List<String> esGPName; //商品名称GP拆词
    public List<String> notname; //搜索关键词过滤
    public String esId; //索引中的id
    public String esIndexName;//索引名称
    public String esTypeName; //索引类型
    public String fabricationTime;//客户检索时间
    public int optionFlg;//1商品售卖：开启
    public int stockFlg; //商品存货：开启
    public int nonSupplyTime; //上架时间
    public int isPromotion; //是否促销
    public float promotionPrice; //促销价格
    public int minQuantity;
    public float temPrice;
    public float totalPrice;
    public float dealPrice;
    /**
     * Raw List, so elements come back as Object and need a cast.
     */
    public List selectedGarnishs; // 最终选择的小料
    public float lowPrice; // 商品最低价格
    public String warningMess; // 商品最低限购提醒的消息
    public int bwic; //0:大运会商品
}
