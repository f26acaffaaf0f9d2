/*
 * Holds two sets of search parameters under data: a nearby set, AmapPoiNearByParam, and a search
 * set, AmapPoiSearchParam. Every field is public and also has a getter and setter. Both routes
 * touch the same field, so a value written with a setter is what a direct read returns. The two
 * sets share offset, page, sortrule, types and the two require flags. Only the nearby set has
 * radius, and only the search set has cityLimit. Unset numbers read 0 and unset flags read false.
 */
package com.lanvito.takeoutfood.bean.resp;

public class PoiParamResp extends BaseResp {
    public Data data;

    /**
     * Returns the same reference as the public field, so it is null when no data was set.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Returns the stored nearby set or null. No copy is made, so changes made through the
         * returned object show up here.
         */
        public AmapPoiNearByParam getAmapPoiNearByParam() {
            return amapPoiNearByParam;
        }

        public void setAmapPoiNearByParam(
                AmapPoiNearByParam amapPoiNearByParam) {
            this.amapPoiNearByParam = amapPoiNearByParam;
        }

        public AmapPoiSearchParam getAmapPoiSearchParam() {
            return amapPoiSearchParam;
        }

        public void setAmapPoiSearchParam(
                AmapPoiSearchParam amapPoiSearchParam) {
            this.amapPoiSearchParam = amapPoiSearchParam;
        }

        public AmapPoiNearByParam amapPoiNearByParam;
        public AmapPoiSearchParam amapPoiSearchParam;

        /**
         * Holds paging fields offset and page, a radius, a sort rule, a types string and two
         * flags. Nothing here checks ranges, so values such as a negative radius pass through
         * unchanged.
         */
        public static class AmapPoiNearByParam {
            public int getOffset() {
                return offset;
            }

            public void setOffset(int offset) {
                this.offset = offset;
            }

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            /**
             * radius exists only in this nearby class, so code that works with AmapPoiSearchParam
             * cannot read it there.
             */
            public int getRadius() {
                return radius;
            }

            public void setRadius(int radius) {
                this.radius = radius;
            }

            public int getSortrule() {
                return sortrule;
            }

            public void setSortrule(int sortrule) {
                this.sortrule = sortrule;
            }

            public String getTypes() {
                return types;
            }

            public void setTypes(String types) {
                this.types = types;
            }

            /**
             * Boolean getters use the is prefix, as isRequireExtension does, following JavaBean
             * naming for boolean properties.
             */
            public boolean isRequireExtension() {
                return requireExtension;
            }

            public void setRequireExtension(boolean requireExtension) {
                this.requireExtension = requireExtension;
            }

            public boolean isRequireSubPOIs() {
                return requireSubPOIs;
            }

            public void setRequireSubPOIs(boolean requireSubPOIs) {
                this.requireSubPOIs = requireSubPOIs;
            }

            public int offset;
            public int page;
            public int radius;
            public int sortrule;
            public String types;
            public boolean requireExtension;
            public boolean requireSubPOIs;
        }

        /**
         * Same layout as the nearby set, without radius and with cityLimit added.
         */
        public static class AmapPoiSearchParam {
            public int getOffset() {
                return offset;
            }

            public void setOffset(int offset) {
                this.offset = offset;
            }

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public int getSortrule() {
                return sortrule;
            }

            public void setSortrule(int sortrule) {
                this.sortrule = sortrule;
            }

            public String getTypes() {
                return types;
            }

            public void setTypes(String types) {
                this.types = types;
            }

            /**
             * cityLimit reads false when never set.
             */
            public boolean isCityLimit() {
                return cityLimit;
            }

            public void setCityLimit(boolean cityLimit) {
                this.cityLimit = cityLimit;
            }

            public boolean isRequireExtension() {
                return requireExtension;
            }

            public void setRequireExtension(boolean requireExtension) {
                this.requireExtension = requireExtension;
            }

            public boolean isRequireSubPOIs() {
                return requireSubPOIs;
            }

            public void setRequireSubPOIs(boolean requireSubPOIs) {
                this.requireSubPOIs = requireSubPOIs;
            }

            public int offset;
            public int page;
            public int sortrule;
            public String types;
            public boolean cityLimit;
            public boolean requireExtension;
            public boolean requireSubPOIs;
        }

    }
}
