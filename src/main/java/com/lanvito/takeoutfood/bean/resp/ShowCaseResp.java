/*
 * Carries showcase data: a ShowCase list plus an int showForm, inside a serializable nested class.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.ShowCase;

import java.io.Serializable;
import java.util.List;

public class ShowCaseResp extends BaseResp {
    public ShowCaseData data;
    public static class ShowCaseData implements Serializable {
        public List<ShowCase> showCase;
        public int showForm;
    }
}
