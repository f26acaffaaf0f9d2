/*
 * Carries account info as a list of DataBean, each holding a User, a warning text and shared
 * address groups, each group a name with an Address list.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.User;

import java.util.List;

/*
 * 类说明：个人信息账户
 */
public class UserInfoResp extends BaseResp {
    public List<DataBean> data;

    public static class DataBean {
        public User user;
        public String warning;
        public List<SharedAddressBean> sharedAddress;

    }

    public static class SharedAddressBean {
        public String name;
        public List<Address> address;
    }
}
