package com.lanvito.takeoutfood.bean;

public class EPiaoInfoBean {

    public String sMoviePoster;//海报
    public String sMovieName;//电影名
    public String sDimensional;//几维
    public float mPrice;//单个价格
    /**
     * Stored, not derived; nothing checks it equals mPrice × iSeatCount, e.g. 2 × 45.0 = 90.0.
     */
    public float mTotalPrice;//总价
    public String dBeginTime;//放映时间
    public String sCinemaAddress;//影院地址
    public String sCinemaName;//影院名称
    public String sSeatInfo;//票信息
    public String sRoomName;//影厅名称
    public int iSeatCount;//数量
    public String ticketCode;//劵码
    public String qrCode;//二维码
    public String qrCodeImg;//二维码图片
    public String movieTime;//观众观影时间
}
