/*
 * Shop entry as FrequentlyUsedFacade stores it, adding a use count that starts at 0 and that the
 * facade raises by one per recorded use.
 */
package com.pellaria.models;

import com.pellaria.core.models.ShopsEntity;

/**
 * A shop that was opened, with how many times it was used.
 */
public class FrequentlyUsedAppEntity extends ShopsEntity {

    private int used_Count;

    public int getUsed_Count() {
        return used_Count;
    }

    public void setUsed_Count(int used_Count) {
        this.used_Count = used_Count;
    }
}
