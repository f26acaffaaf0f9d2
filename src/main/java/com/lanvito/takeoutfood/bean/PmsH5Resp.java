/*
 * Response with a doubly nested data wrapper: data.data holds an H5BaseBean base and a list of
 * H5ModulesBean modules.
 */
package com.lanvito.takeoutfood.bean;

import com.lanvito.takeoutfood.bean.resp.BaseResp;

import java.util.List;

public class PmsH5Resp extends BaseResp {

    public DataBeanX data;

    public static class DataBeanX {
        public DataBean data;

        public static class DataBean {

            public H5BaseBean base;
            public List<H5ModulesBean> modules;

        }

    }
}
