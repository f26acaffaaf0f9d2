package com.lanvito.takeoutfood.bean;

public class DicoverImageAndText {

    /**
     * Style values are raw strings, passed on as given; none are parsed to numbers here.
     */
    public String ch_content;
    public String en_content;
    public String font_color;
    public String font_size;//字体大小
    public String font_weight;//控制字体加粗
    public String padding;//字体的边距
    public String href;// 跳转连接
    public String text_align;// center
    public String src;//图片路径，
    public String font_picture_padding;//图片的边距
    public String text_decoration;
    public String font_style;// 字体风格 斜体
    public String is_inline;// 元素可以在行内与前一个和后一个元素同时显示的值
    public String bg_color;// 背景色
}
