/*
 * Drives a shop home page in a RecyclerView from the first ShopIndexModel in the list. The page is
 * a banner, eight category cells, a recommended-shops title, three shop rows, a second title, then
 * one cell per production. Position alone picks the view type, and onBindViewHolder subtracts each
 * section's start to index into the model. Under a GridLayoutManager a span lookup sizes each
 * section. Shop, goods and the first title report clicks through ShopItemClickListener, while
 * category cells open ShopDetailActivity themselves.
 */
package com.misaza.dailydazhou.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.ShopModel.ShopIndexModel;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.details.ShopDetailActivity;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;

public class MarketAdapter extends RecyclerView.Adapter {

    /**
     * View type ids are returned by getItemViewType and switched on in both onCreateViewHolder and
     * the span lookup, so all three must agree.
     */
    private static final int BANNER = 0;
    private static final int NUM_FOUR = 1;
    private static final int TITLE = 2;
    private static final int SHOP = 3;
    private static final int GOODS = 4;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Only element 0 is read. It carries the banners, categories, shops and productions for the
     * whole page, and an empty list shows no rows.
     */
    private ArrayList<ShopIndexModel> list;
    /**
     * May stay null. In that case shop, goods and title rows get no click handler from
     * addListener.
     */
    ShopItemClickListener listener;


    public MarketAdapter(Context context, ArrayList<ShopIndexModel> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    public void setShopItemClickListener(ShopItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        switch (type) {
            case BANNER:
                return new BannerHolder(inflater.inflate(R.layout.market_banner, viewGroup, false));
            case NUM_FOUR:
                return new NumFourHolder(inflater.inflate(R.layout.market_catagory_item, viewGroup, false));
            case TITLE:
                return new TitleHolder(inflater.inflate(R.layout.market_title, viewGroup, false));
            case SHOP:
                return new ShopHolder(inflater.inflate(R.layout.market_shop_item, viewGroup, false));
            case GOODS:
                return new GoodsHolder(inflater.inflate(R.layout.market_goods_item, viewGroup, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed positions: 0 is the banner, 1–8 categories, 9 and 13 titles, 10–12 shops, and 14
        // onward goods. For example, position 11 is SHOP and shows shops[1], and position 15 is
        // GOODS and shows productions[1].
        if (position == 0) {
            return BANNER;
        } else if (position >= 1 && position <= 8) {
            return NUM_FOUR;
        } else if (position == 9 || position == 13) {
            return TITLE;
        } else if (position >= 10 && position <= 12) {
            return SHOP;
        } else if (position > 13) {
            return GOODS;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (list.size() != 0) {
            // 14 counts the banner, eight category cells, two titles and three shop rows, as the
            // fixed positions above. With 5 productions this gives 19, so goods fill positions 14
            // to 18. An empty list shows nothing.
            return 14 + list.get(0).productions.size();
        }
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes are set only for a GridLayoutManager. Categories take 1 span and goods 2, so
        // a goods cell is twice as wide as a category cell. Banner, titles and shops take 4.
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    switch (getItemViewType(i)) {
                        case BANNER:
                            return 4;
                        case NUM_FOUR:
                            return 1;
                        case TITLE:
                            return 4;
                        case SHOP:
                            return 4;
                        case GOODS:
                            return 2;
                        default:
                            return 1;
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Branches on the holder's class, and each branch turns the position into an index within
        // its own section of list.get(0).
        if (viewHolder instanceof BannerHolder) {
            ((BannerHolder) viewHolder).setBannerData();
        } else if (viewHolder instanceof NumFourHolder) {
            // Category position p reads categories[p - 1]. When fewer than eight categories
            // arrive, the remaining cells get no data and no click handler here.
            if (position - 1 < list.get(0).categories.size()) {
                final ShopIndexModel.Category category = list.get(0).categories.get(position - 1);
                ((NumFourHolder) viewHolder).setCategoryData(list.get(0).categories.get(position - 1));
                // Category clicks do not use the listener. They start ShopDetailActivity directly,
                // passing the href plus the token under Const.INTENT_SHOP.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //分类列表
                        IntentTool.startActivityWithString(context, ShopDetailActivity.class, Const.INTENT_SHOP, category.getHref() + "&token="+ Const.TOKEN);
                    }
                });
            }
        } else if (viewHolder instanceof TitleHolder) {
            ((TitleHolder) viewHolder).shopmore.setVisibility(position == 9 ? View.VISIBLE : View.INVISIBLE);
            ((TitleHolder) viewHolder).homeTitle.setText(position == 9 ? "为您推荐" : "热门推荐");
            // Position 9 is the recommended-shops header: white background, visible shopmore and a
            // click path to the suggested shop list. Position 13 gets the grey background with
            // shopmore hidden.
            viewHolder.itemView.setBackgroundResource(position == 9 ? R.color.white : R.color.bg_grey_ee);
            if (position == 9){
                addListener(viewHolder,position,"suggestShopList?token="+Const.TOKEN);
            } else {
                // Holders are recycled, so a TitleHolder first bound at 9 would keep its click
                // handler at 13 unless it is cleared here.
                viewHolder.itemView.setOnClickListener(null);
            }
        } else if (viewHolder instanceof ShopHolder) {
            // Shop positions 10–12 read shops[0..2]. Rows with no matching shop are left unbound,
            // and setShopData hides rows whose shop has no name.
            if (list.get(0).shops.size() > position - 10) {
                ShopIndexModel.Shop shop = list.get(0).shops.get(position - 10);
                ((ShopHolder) viewHolder).setShopData(shop);
                addListener(viewHolder,position,"store/" + shop.getId()+"?token="+Const.TOKEN);
            }
        } else if (viewHolder instanceof GoodsHolder) {
            // getItemCount adds exactly productions.size() cells after position 13, so position 14
            // + k reads productions[k] without going past the end.
            ShopIndexModel.Production production = list.get(0).productions.get(position - 14);
            ((GoodsHolder) viewHolder).setGoodsData(production);
            addListener(viewHolder,position,"storeDetail/"+production.getId()+"?token="+Const.TOKEN);
        }
    }

    /**
     * The click reports the position and path captured at bind time. Nothing is attached while the
     * listener is null, so set it before rows bind.
     */
    private void addListener(RecyclerView.ViewHolder holder,final int position, final String params) {
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.itemClick(position, params);
                }
            });
        }
    }


    public interface ShopItemClickListener {
        void itemClick(int position, String params);
    }

    public class BannerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner)
        XBanner banner;

        public BannerHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Runs on every bind. The loader casts each model to ShopIndexModel.Banner, so banners
         * must hold only that type, and draws its cover with corner radius 20.
         */
        private void setBannerData() {
            banner.setData(list.get(0).banners, null);
            banner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    UiHelper.loadCornerRadionPic(context, ((ShopIndexModel.Banner) model).getCover(), (ImageView) view, 20);
                }
            });
            banner.setCustomPageTransformer(new ViewPager.PageTransformer() {
                @Override
                public void transformPage(@NonNull View view, float v) {

                }
            });

        }
    }

    public class NumFourHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fourIcon)
        ImageView icon;
        @BindView(R.id.fourText)
        TextView title;

        public NumFourHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setCategoryData(ShopIndexModel.Category category) {
            UiHelper.loadPic(context, category.getIcon(), icon);
            title.setText(category.getName());
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.homeTitle)
        TextView homeTitle;
        @BindView(R.id.shopmore)
        TextView shopmore;

        public TitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ShopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopImage)
        ImageView shopImage;
        @BindView(R.id.shopName)
        TextView shopName;
        @BindView(R.id.shopTag)
        TextView shopTag;
        @BindView(R.id.ll_item)
        View llItem;

        public ShopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setShopData(ShopIndexModel.Shop shop) {
            // A null shop or an empty name collapses the row with GONE. The VISIBLE branch
            // restores a recycled row that an earlier shop had hidden.
            if (shop == null || TextUtils.isEmpty(shop.getName())) {
                llItem.setVisibility(View.GONE);
            } else {
                llItem.setVisibility(View.VISIBLE);
                UiHelper.loadCornerRadionPic(context, shop.getCover(), shopImage, 10);
                shopName.setText(shop.getName());
                shopTag.setText(shop.getAddress());
            }
        }
    }

    public class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImage)
        ImageView goodsImage;
        @BindView(R.id.goodsName)
        TextView goodsTitle;
        @BindView(R.id.goodsPrice)
        TextView goodsPrice;
        @BindView(R.id.goodsSale)
        TextView goodsSale;

        public GoodsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setGoodsData(ShopIndexModel.Production production) {
            UiHelper.loadCornerRadionPic(context, production.getCover(), goodsImage, 10);
            // Here the currency sign follows the value, and the sold count reads like 12人付款 for 12
            // sales.
            goodsPrice.setText(production.getPrice() + "￥");
            goodsSale.setText(production.getSold_count() + "人付款");
            goodsTitle.setText(production.getName());
        }
    }
}
