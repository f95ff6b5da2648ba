// Stand-in for BaseRecyclerViewAdapterHelper's multi-item entity (com.chad.library.adapter.base.entity.MultiItemEntity),
// written from this app's callers.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The item's type, which picks its layout in a BaseMultiItemQuickAdapter. */
    int getItemType();
}
