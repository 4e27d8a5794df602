/*
 * Section list entry whose item type is -99 for headers and -100 for every other row.
 */
package app.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;

public abstract class BaseItem implements SectionEntity {

    @Override
    public int getItemType() {
        return isHeader() ? -99 : -100;
    }
}
