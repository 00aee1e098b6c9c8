/*
 * One option in a region picker, at province, city or district level, holding a code and a name.
 */
package com.ixvelia.tonggaoguanjia.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * @Description:地区选择器的一项（省、市或区），显示名称
 */
public class LocationOption implements IPickerViewData {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * getPickerViewText returns name rather than code, so the picker shows only the name. The code
     * is read back with getCode after a pick.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
