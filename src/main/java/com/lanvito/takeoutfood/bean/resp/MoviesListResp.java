package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.MoviesBean;

import java.util.ArrayList;

public class MoviesListResp extends BaseResp {
    /*{
    "errorCode": "",
    "message": "",
    "data": {
        "movies": [
            {
                "showDate": "10月 17日 星期二",
                "showTimeRegs": [
                    {
                        "finish": 0,
                        "soldOut": 0,
                        "inputDisable": 1,
                        "name": "16:30",
                        "regId": "2517131680"
                    },
                    {
                        "finish": 0,
                        "soldOut": 0,
                        "inputDisable": 1,
                        "name": "18:55",
                        "regId": "2517131768"
                    }
                ]
            }
        ],
        "enable": 1
    },
    "macSign": ""
}*/
    public Data data;

     /**
      * In the sample each movies entry is one show date with its time slots, and enable was 1.
      */
     public static class Data {
        public int enable;
        /**
         * Declared as ArrayList, so callers get the concrete list type.
         */
        public ArrayList<MoviesBean> movies;

    }
}
