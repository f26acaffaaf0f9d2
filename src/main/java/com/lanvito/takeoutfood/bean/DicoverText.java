package com.lanvito.takeoutfood.bean;

/**
 * Same text and style keys as DicoverImageAndText, plus content, minus src and image padding.
 */
public class DicoverText {

    public String padding;//  "0",//元素边距
    public String font_color;//   "#ddd",//元素字体颜色
    public String font_weight;//   "",//控制字体加粗的属性
    public String ch_content;//  "",//中文模块内容
    public String text_align;//   "",//文本对齐方式
    public String href;//"模块跳转链接",
    public String content;//""内容
    public String en_content;//""英文文本内容
    public String font_size;//   "",//字体大小
    public String text_decoration;
    public String font_style;// 字体风格 斜体
    public String is_inline;// 元素可以在行内与前一个和后一个元素同时显示的值
    public String bg_color;// 背景色
}
