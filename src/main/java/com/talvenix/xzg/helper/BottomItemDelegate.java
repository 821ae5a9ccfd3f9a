/*
 * Binds each BottomBean row of BottomListDialog's list and turns row clicks into selections.
 * Binding reads the dialog's selectedIndex to decide which row shows the check icon, picks an icon
 * source and installs an ItemClickListener that holds the row position. A click calls selectItem,
 * which writes selectedIndex back into the dialog, redraws every row and notifies the dialog's
 * listener.
 */
package com.talvenix.xzg.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.common.adapter.RecyclerViewHolder;
import com.talvenix.common.adapter.SingleLayoutRecyclerDelegate;
import com.talvenix.common.util.ImageLoadUtils;
import com.talvenix.xzg.R;
import com.talvenix.xzg.bean.BottomBean;

class BottomItemDelegate extends SingleLayoutRecyclerDelegate<BottomBean> {
    /**
     * The dialog's package-visible selectedIndex, adapter and listener are read and written
     * directly through this reference.
     */
    final BottomListDialog dialog;
    final Context context;

    BottomItemDelegate(BottomListDialog dialog, int layoutResId, Context context) {
        super(layoutResId);
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void bindViewHolder(RecyclerViewHolder holder, int position, BottomBean item) {
        // Only the row whose position equals selectedIndex shows the icon; with selectedIndex 2,
        // only the third row does.
        holder.findView(R.id.iv_select_icon, ImageView.class)
                .setVisibility(dialog.selectedIndex == position ? View.VISIBLE : View.GONE);

        ImageView bankIcon = holder.findView(R.id.iv_bank_icon, ImageView.class);
        // Visibility is reset first because a recycled holder may have been hidden by an earlier
        // row that had no icon.
        bankIcon.setVisibility(View.VISIBLE);
        // A nonzero resource id wins over imgUrl; with neither, the icon is hidden.
        if (item.getResId() != 0) {
            ImageLoadUtils.loadImageResource(context, item.getResId(), bankIcon);
        } else {
            if (item.getImgUrl() != null) {
                ImageLoadUtils.loadImage(context, item.getImgUrl(), bankIcon);
            } else {
                bankIcon.setVisibility(View.GONE);
            }
        }

        holder.findView(R.id.tv_bank_name, TextView.class).setText(item.getName());

        // A null or empty subName hides the description; the other branch sets VISIBLE again for
        // recycled holders.
        if(TextUtils.isEmpty(item.getSubName())) {
            holder.findView(R.id.tv_bank_des, TextView.class).setVisibility(View.GONE);
        }else {
            holder.findView(R.id.tv_bank_des, TextView.class).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_bank_des, TextView.class).setText(item.getSubName());
        }

        // The position is captured at bind time, and each bind installs a fresh listener, so a
        // rebound row reports its current position.
        holder.setItemClickListener(ItemClickListener.create(this, position));
    }

    final void selectItem(int index, View view) {
        dialog.selectedIndex = index;
        // notifyDataSetChanged rebinds all rows, so the old check icon disappears and the new one
        // appears.
        dialog.adapter.notifyDataSetChanged();
        // The listener is optional and is called only after the redraw is requested.
        if (dialog.listener != null) {
            dialog.listener.onItemSelected(index);
        }
    }
}
