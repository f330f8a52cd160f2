/*
 * Backs a photo grid in which a null entry stands for the add-photo tile and other entries are
 * image addresses loaded into each cell. setItem chooses the add icon or the photo for each
 * position and wires the delete button, which removes that entry and puts the add tile back when
 * there is room. ImageViewHolder inflates the cell layout once and caches its two image views.
 */
package cn.com.jalmevan.transaction.refund;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.jalmevan.base.BaseListAdapter;
import cn.com.jalmevan.base.BaseViewHolder;
import cn.com.jalmevan.transaction.R;
import cn.com.jalmevan.utils.LoadImgUtils;

import java.util.List;

public class PhotoImageAdapter extends BaseListAdapter<String> {
    /**
     * Limit used to decide whether to restore the add tile; it stays 0 with the two-argument
     * constructor, so then the tile returns only when the list empties.
     */
    public int maxSize;
    /**
     * Custom drawable for the add tile; a value of 0 or less falls back to the default icon.
     */
    public int addResId;
    public PhotoImageAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public PhotoImageAdapter(Context context, List<String> list, int maxSize) {
        super(context, list);
        this.maxSize = maxSize;
    }
    public PhotoImageAdapter(Context context, List<String> list, int maxSize, int addResId) {
        super(context, list);
        this.maxSize = maxSize;
        this.addResId = addResId;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ImageViewHolder();
    }

    @Override
    protected void setItem(BaseViewHolder baseViewHolder, final int position) {
        if (baseViewHolder != null) {
            ImageViewHolder holder = (ImageViewHolder) baseViewHolder;

            if (getItem(position) == null) {
                // INVISIBLE keeps the delete button's space, so the add tile lines up with the
                // photo tiles.
                holder.getDeleteImg().setVisibility(View.INVISIBLE);
                if(addResId>0){
                    LoadImgUtils.loadLocalImage(holder.getGoodsImg(), addResId);
                }else {
                    LoadImgUtils.loadLocalImage(holder.getGoodsImg(), R.drawable.takeout_add_photo);
                }
            } else {
                holder.getDeleteImg().setVisibility(View.VISIBLE);
                LoadImgUtils.loadImage(holder.getGoodsImg(), getItem(position));

            }
            holder.getDeleteImg().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    remove(position);
                    // Re-adds the add tile only when the list is empty, or when it is below
                    // maxSize and holds no tile; with maxSize 3, deleting b from [a, b, c] gives
                    // [a, c] and then [a, c, null].
                    if (list.size() == 0 || (list.size() < maxSize && !list.contains(null))) {
                        list.add(null);
                    }
                }
            });
        }
    }

    @Override
    protected int getItemLayoutId() {
        // 布局由 ImageViewHolder.getView() 提供
        return 0;
    }


    private class ImageViewHolder extends BaseViewHolder {
        private ImageView deleteImg;
        private ImageView goodsImg;

        @Override
        public View getView() {
            // The view is inflated once per holder and reused; nothing is inflated while context
            // is null.
            if(view == null && context!=null){
                view = mInflater.inflate(R.layout.takeout_item_show_image, null);
            }
            return view;
        }

        public ImageView getDeleteImg() {
            if (isNeedNew(deleteImg)) {
                deleteImg = (ImageView) findViewById(R.id.delete_img);
            }
            return deleteImg;
        }

        public ImageView getGoodsImg() {
            if (isNeedNew(goodsImg)) {
                goodsImg = (ImageView) findViewById(R.id.image);
            }
            return goodsImg;
        }
    }
}
