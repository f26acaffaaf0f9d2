/*
 * Lists the foods of one cart group, one row per food, showing name, description, spec choices,
 * garnishes, unit and struck-through original price, quantity and image. The plus and minus
 * buttons change the food's count and total in place and tell CartManager to add or reduce the
 * item on the server. They then report the changed list to the parent adapter under this adapter's
 * group index and expanded flag. At a count of one, a minus press becomes a delete confirmation;
 * reaching zero removes the row, and an emptied list goes back through updateItemFoods.
 */
package com.lanvito.takeoutfood.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.adapter.base.ItemViewBinder;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.bean.OnLineSubSel;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.CartManager;
import com.lanvito.takeoutfood.utils.DensityUtils;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.GlideBitmapTransform.GlideRoundTransform;
import com.lanvito.takeoutfood.widget.ItemOrderView;
import com.lanvito.takeoutfood.widget.RoundImageView;

import java.util.LinkedHashMap;
import java.util.List;

public class MyResCartItemAdapter extends LoadingListAdapter<Food> {

	/**
	 * Index of this group inside the parent adapter, passed back unchanged on every update.
	 */
	int groupIndex;
	MyResCartAdapter parentAdapter;
	boolean expanded;
	List<Food> foods;
	private String shopId;
	private String memberToken;
	private String cartKey;
	/**
	 * A displayMode of 1 hides the description on every row.
	 */
	private int displayMode;
	private int pageType;

	public MyResCartItemAdapter(Context context, List<Food> foods, int groupIndex, MyResCartAdapter parentAdapter, boolean expanded,
				String shopId, String memberToken, String cartKey, int displayMode, int pageType) {
		super(context, foods);
		// Kept alongside the base class's list; the count handlers remove rows through this
		// reference before notifying.
		this.foods = foods;
		this.groupIndex = groupIndex;
		this.parentAdapter = parentAdapter;
		this.expanded = expanded;
		this.shopId = shopId;
		this.memberToken = memberToken;
		this.cartKey = cartKey;
		this.displayMode = displayMode;
		this.pageType = pageType;
	}

	/**
	 * Builds "name:choice，name:choice" from the spec selections and drops the last full-width
	 * comma. bind only calls it with a non-empty list, so that trailing character is always
	 * present.
	 */
	private String joinSubSelections(List<OnLineSubSel> data) {
		StringBuilder sb = new StringBuilder();
		for (OnLineSubSel subSel : data) {
			sb.append(subSel.sub_item_name).append(":").append(subSel.sub_item_choice_name).append("，");
		}
		sb.deleteCharAt(sb.length() - 1);
		return sb.toString();
	}

	/**
	 * Each garnish row gets a fresh ItemOrderView 27dp tall, with grey 13-size name and value text
	 * and with the divider and the next arrow hidden.
	 */
	public ItemOrderView createOptionView() {
		ItemOrderView optionView = new ItemOrderView(context);
		optionView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					DensityUtils.dp2px(27.0F)));
		optionView.setLineVisibility(View.GONE);
		optionView.setNameSize(13);
		optionView.setValueSize(13);
		optionView.setNameColor(context.getResources().getColor(R.color.color_9B9A9A));
		optionView.setValueColor(context.getResources().getColor(R.color.color_9B9A9A));
		optionView.setNextVisibility(View.GONE);
		return optionView;
	}

	@Override
	protected ItemViewBinder<Food> createItemHolder(int itemType) {
		return new MyCartContent();
	}

	class MyCartContent extends ItemViewBinder<Food> {
		final MyResCartItemAdapter outerAdapter = MyResCartItemAdapter.this;

		@BindView(R.id.ivReduce)
		ImageView ivReduce;
		@BindView(R.id.tvNum)
		TextView tvNum;
		@BindView(R.id.ivAdd)
		ImageView ivAdd;
		@BindView(R.id.ivIcon)
		RoundImageView ivIcon;
		@BindView(R.id.tvName)
		TextView tvName;
		@BindView(R.id.tvDes)
		TextView tvDesc;
		@BindView(R.id.addOrReduceLayout)
		LinearLayout addOrReduceLayout;
		@BindView(R.id.sellPrice)
		TextView sellPrice;
		@BindView(R.id.original_price)
		TextView originalPrice;
		@BindView(R.id.llOptionView)
		LinearLayout llOptionView;
		@BindView(R.id.tv_comming_tag)
		TextView mTvCommingTag;
		@BindView(R.id.online_option)
		TextView mOnlineOption;

		@Override
		public void bind(Food food, int position) {
			if (food != null) {
				llOptionView.removeAllViews();
				tvName.setText(food.itemName);
				if (food.count > 0) {
					// The unit price is derived from the stored total: a total of 30 for a count
					// of 3 gives caPrice 10, which the count handlers later multiply back into
					// totalPrice. A count of 0 skips this and leaves caPrice unchanged.
					food.caPrice = food.totalPrice / food.count;
					sellPrice.setText("\u00A5" + TextHelper.formatDecimal(food.totalPrice / food.count));
				}
				if (TextUtils.isEmpty(food.desc) || displayMode == 1) {
					tvDesc.setVisibility(View.GONE);
				} else {
					tvDesc.setText(food.desc);
					tvDesc.setVisibility(View.VISIBLE);
				}
				if (!LocaleUtils.isEmptyList(food.specs_detail)) {
					mOnlineOption.setVisibility(View.VISIBLE);
					mOnlineOption.setText(joinSubSelections(food.specs_detail));
				} else {
					mOnlineOption.setVisibility(View.GONE);
				}

				// When a description is present the name is forced onto one line; otherwise it may
				// wrap to two.
				tvName.setSingleLine(!TextUtils.isEmpty(food.desc));
				tvName.setMaxLines(2);
				if (!LocaleUtils.isEmptyList(food.selectedGarnishs)) {
					for (Garnish garnish : food.selectedGarnishs) {
						ItemOrderView optionView = createOptionView();
						optionView.setName(garnish.name);
						optionView.setValue("x " + garnish.garnishCount);
						llOptionView.addView(optionView);
					}
				}

				// 显示特价商品的原价
				if (food.isPromotion == 1 && food.promotion_quantity > 0) {
					originalPrice.setVisibility(View.VISIBLE);
					mTvCommingTag.setVisibility(View.VISIBLE);
					originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
					originalPrice.setText("\u00A5" + TextHelper.formatDecimal(food.cartOrgItemPrice));
				} else {
					originalPrice.setVisibility(View.GONE);
					mTvCommingTag.setVisibility(View.GONE);
				}

				// One listener serves both buttons and tells them apart by view id.
				View.OnClickListener clickListener = createClickListener(food, CartManager.getFoodKey(food), position);

				ivReduce.setVisibility(View.VISIBLE);
				ivAdd.setVisibility(View.VISIBLE);
				tvNum.setText("" + food.count);
				String itemMax = food.itemMax;
				// itemMax is only honoured when it is all digits. With "5" and a count of 5 the
				// plus button is hidden, while "0" means no limit.
				if (!TextUtils.isEmpty(itemMax) && itemMax.matches("\\d+")) {
					int max = Integer.valueOf(itemMax);
					if ((food.count >= max) && max != 0) {
						ivAdd.setVisibility(View.GONE);
					}
				}
				ivReduce.setOnClickListener(clickListener);
				ivAdd.setOnClickListener(clickListener);

				loadImage(food);
			}
		}

		private void loadImage(Food food) {
			final List<String> foodImgs = food.images;
			if (foodImgs == null || foodImgs.size() == 0) {
				ivIcon.setImageResource(R.drawable.shape_rectangle_colorf5f6f8_r3);
				return;
			}

			String url = foodImgs.get(0);
			// The tag holds the last URL loaded into this view, so the placeholder is shown only
			// when a recycled row switches to a different image. This avoids a flash when the same
			// food is rebound.
			String temUrl = (String) ivIcon.getTag(R.id.item_img_urls);
			if (!TextUtils.equals(url, temUrl)) {
				ivIcon.setImageResource(R.drawable.shape_rectangle_colorf5f6f8_r3);
			}
			// Corners are rounded with radius 3, and the placeholder shape is shown if the load
			// fails.
			DrawableRequestBuilder requestBuilder = Glide.with(ivIcon.getContext()).load(url);
			requestBuilder.error(R.drawable.shape_rectangle_colorf5f6f8_r3);
			requestBuilder.transform(new BitmapTransformation[]{new GlideRoundTransform(ivIcon.getContext(), 3)});
			requestBuilder.into(ivIcon);
			ivIcon.setTag(R.id.item_img_urls, url);
		}

		@NonNull
		private View.OnClickListener createClickListener(Food food, String key, int pos) {
			return v -> {
				switch (v.getId()) {
				case R.id.ivAdd:
					increaseCount(food, pos);
					break;
				case R.id.ivReduce:
					// At a count of 1 the minus press asks for confirmation instead, and
					// CartRightClickListener receives the food and position to finish the removal.
					if (food.count == 1) {
						DialogUtils.showConfirmDialog((Activity) context, context.getString(R.string.delete_for_zero), context.getString(R.string.cancel), context.getString(R.string.delete),
									new CartRightClickListener(this, food, pos));
					} else {
						decreaseCount(food, pos);
					}
					break;
				}
			};
		}

		private void increaseCount(Food food, int pos) {
			// The count is raised before the limit check, so the plus button hides as soon as the
			// new count reaches itemMax.
			food.count++;
			String itemMax = food.itemMax;
			if (!TextUtils.isEmpty(itemMax) && (itemMax).matches("\\d+")) {
				int max = Integer.valueOf(itemMax);
				if ((food.count >= max) && max != 0) {
					ivAdd.setVisibility(View.GONE);
					tvNum.setText("" + itemMax);
				}
			}
			// The total is rebuilt from the unit price set in bind; for example, caPrice 10 and a
			// new count of 4 give 40.
			food.totalPrice = food.caPrice * food.count;
			tvNum.setText(food.count + "");
			LinkedHashMap<String, Food> cartFoods = CartManager.getResShopFoods(cartKey);
			// MyCartAddResultCallback receives the server result for this food. The parent adapter
			// is updated straight away with -1f, without waiting for that result.
			CartManager.addFood(memberToken, shopId, cartFoods, food, false, AppCache.getCurrentLocationId(),
						pageType, new MyCartAddResultCallback(this, food));
			parentAdapter.updateCartItem(expanded, groupIndex, foods, -1f, null);
		}

		final void decreaseCount(Food food, int pos) {
			food.count--;
			String itemMax = food.itemMax;
			if (!TextUtils.isEmpty(itemMax) && (itemMax).matches("\\d+")) {
				int max = Integer.valueOf(itemMax);
				// Going down can bring the count back under the limit, so the plus button is shown
				// again unless the count is still at or above max.
				if ((food.count >= max) && max != 0) {
					ivAdd.setVisibility(View.GONE);
				} else {
					ivAdd.setVisibility(View.VISIBLE);
				}
			}
			if (food.count <= 0) {
				// The size check skips a position that no longer exists in the list. After removal
				// the whole range is rebound, so each remaining row's click listener captures its
				// new position.
				if (foods.size() > pos) {
					foods.remove(pos);
					MyResCartItemAdapter.this.notifyItemRemoved(pos);
					MyResCartItemAdapter.this.notifyItemRangeChanged(0, MyResCartItemAdapter.this.getItemCount());
					// An emptied group goes back through updateItemFoods, and a non-empty one
					// through updateCartItem.
					if (foods.size() <= 0) {
						parentAdapter.updateItemFoods(expanded, groupIndex, foods);
					} else {
						parentAdapter.updateCartItem(expanded, groupIndex, foods, 0, null);
					}
				}
			} else {
				tvNum.setText(food.count + "");
				food.totalPrice = food.caPrice * food.count;
				parentAdapter.updateCartItem(expanded, groupIndex, foods, 0, null);
			}
			// The server reduce call runs in every case, including after the row was removed, and
			// MyCartAddCallback receives its result.
			LinkedHashMap<String, Food> cartFoods = CartManager.getResShopFoods(cartKey);
			CartManager.reduceFood(memberToken, shopId, cartFoods, food, AppCache.getCurrentLocationId(),
						pageType, new MyCartAddCallback(this, food));
		}

		@Override
		protected int getLayoutId() {
			return R.layout.item_mycart;
		}
	}
}
