/*
 * Shows picked TImage proof pictures, one per row. Each picture loads from its compressed path
 * when that path is present, and from the original path otherwise. Taps on the close icon are
 * routed to the adapter's child-click listener.
 */
package com.talvenix.xzg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jph.takephoto.model.TImage;
import com.talvenix.common.util.ImageLoadUtils;
import com.talvenix.xzg.R;

/**
 * @Description 投资凭证适配器
 */
public class ProveImageAdapter extends BaseQuickAdapter {
    private Context context;

    public ProveImageAdapter(Context context) {
        super(R.layout.module_adapter_picture_invest_prove);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TImage image = (TImage) item;
        convertImage(helper, image);
    }

    protected void convertImage(BaseViewHolder helper, TImage image) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_picture);
        // Registering iv_close sends its taps to the item-child click listener set on the adapter.
        // The adapter itself removes nothing.
        helper.addOnClickListener(R.id.iv_close);
        // For example, a null or "" compressed path falls back to the original path.
        String imagePath = !TextUtils.isEmpty(image.getCompressPath()) ? image.getCompressPath() : image.getOriginalPath();
        ImageLoadUtils.loadImageFile(context, imagePath, imageView);
    }
}
