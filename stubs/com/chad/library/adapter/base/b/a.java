// Stand-in for BaseRecyclerViewAdapterHelper's multi-item entity (com.chad.library.adapter.base.b.a),
// written from this app's callers.
package com.chad.library.adapter.base.b;

public interface a {
    /** The item's type, which picks its layout in a BaseMultiItemQuickAdapter. */
    int getItemType();
}
