/*
 * Holds one dish with its prices, stock, spec and garnish choices, cart values and display flags,
 * as plain public fields. deepCopy clones the whole object graph through Java serialization, so
 * the copy can be edited without touching the source. Equality and hashing look only at
 * categoryId, categoryName and itemId. So Food works as a key in hash sets and maps by that
 * triple, and the same item under two categories counts as two entries.
 */
package com.lanvito.takeoutfood.bean;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * 商品详情页实体类
 */
public class Food implements Serializable {
    //是否带有餐具
    public boolean isUtensil;
    public Utensil utensil;
    //是否免餐具餐
    public boolean isFormFood;
    public boolean isDaBao;
    public List<String> choiceList;
    public int status;//1:上架  2：下架  3:售罄
    public int stockFlg;// 1：库存 0：不限
    public int maxQuantity;//0：不限购
    public int minQuantity;
    public String discount;
    public int isPromotion;
    public float promotionPrice;//优惠价
    public float lowPrice;//特价
    public List<Garnish> selectedGarnishs;//已选配菜（规格属性）
    public List<Garnish> optional;//选配菜
    public int optionFlg;
    public float cartOrgItemPrice;
    public String cartId;
    public String categoryId;
    public String orderLimit;
    public List<Garnish> require;//必选属性
    public String food_id;
    public List<String> images;
    public String description;
    public String note;
    public String details;
    public String supplyTime;// 9.00 - 16.00
    public int nonSupplyTime;// 1 : 可以选择非配送时间 0 ： 不可以选择
    public String esId;
    public String itemName;
    public String nameCn;
    public String nameEn;
    public String itemId;
    public float itemPrice;
    public List<OnLineSubSel> specs_detail;
    public String specs_id;
    public String itemMemo;
    public String itemType;// 类型  1 速食  2 咖啡
    public String itemMax;
    public float originalPrice;
    public String fabricationTime;
    public List<FoodSpecsAttrBean> foodSpecsAttr;
    public List<FoodSpecsAllBean> foodSpecsAll;// 多规格的库存 价格，图片
    public String categoryName;
    public String categoryDesc;
    public String restName;
    public String restId;
    public String branchId;
    public String branchName;
    public int count;
    public float totalPrice;
    public String tag;
    public String strategyId;
    public float caPrice;
    public List<String> notname;
    public String giftPromoId;
    public String giftIconUrl;
    public List<Category.SubBean> subItem;
    public int newFlg;//  1:新品
    public String share;
    public int extTime;
    public List<LabelBean> tags;// 食物标签
    public boolean isLargess;//是否为赠品
    public int promotion_quantity;//活动剩余商品数量
    public String promoDescriptStr;//活动获取方式

    public boolean isHeader;//是否为头部

    public String desc;
    public float boxPrice;

    public String warningMess;

    public boolean isHighLight;
    public boolean isDrink;

    public String sendCityName;

    public float orderPackageFee;//打包费
    public int packageFeeType;//1、基于菜品计算；0、基于订单计算

    public String item_url;

    /**
     * 深度拷贝
     */
    public Object deepCopy() throws Exception {
        // Writes this object into an in-memory byte array and reads it back, so nested lists and
        // beans come back as new instances. Every object reachable from the fields must implement
        // Serializable, or writeObject throws NotSerializableException. The caller casts the
        // returned Object to Food.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bout);
        oos.writeObject(this);
        ByteArrayInputStream bin = new ByteArrayInputStream(bout.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bin);
        return ois.readObject();
    }

    @Override
    public boolean equals(Object o) {
        // Equal when both are exactly Food and categoryId, categoryName and itemId all match.
        // TextUtils.equals treats two nulls as equal, but null and an empty string as different.
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a Food.
        if (o == null || Food.class != o.getClass()) return false;
        Food other = (Food) o;
        if (!TextUtils.equals(this.categoryId, other.categoryId)) return false;
        if (!TextUtils.equals(this.categoryName, other.categoryName))
            return false;
        if (!TextUtils.equals(this.itemId, other.itemId)) return false;
        return true;
    }


    @Override
    public int hashCode() {
        // Mixes the same three fields as equals with the usual 31 multiplier, and a null or empty
        // field adds 0. Example: empty categoryId and categoryName with itemId "a" gives 0, then
        // 0, then 97, so equal objects always hash alike.
        int result = TextUtils.isEmpty(categoryId) ? 0 : categoryId.hashCode();
        result = 31 * result + (TextUtils.isEmpty(categoryName) ? 0 : categoryName.hashCode());
        result = 31 * result + (TextUtils.isEmpty(itemId) ? 0 : itemId.hashCode());
        return result;
    }

}
