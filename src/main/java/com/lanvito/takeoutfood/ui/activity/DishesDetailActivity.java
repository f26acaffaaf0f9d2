/*
 * Loads one dish by branch and item id and shows its required and optional garnish groups in a
 * sticky-header list. The total price label follows the adapter's selections. Tapping an optional
 * group opens ChoiceGarnishActivity with request 100, and the group it returns replaces the one at
 * clickPosition. Adding to cart needs login and then validation, and returns the dish as
 * "itemDishes". Leaving because a required group is sold out returns "soldOutItemId". Both results
 * use code 200 for drink or search callers and 100 otherwise.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadSir;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.LanvitoApplication;
import com.lanvito.takeoutfood.api.ApiClient;
import com.lanvito.takeoutfood.adapter.GarnishStickyHeaderAdapter;
import com.lanvito.takeoutfood.adapter.base.LoadingListAdapter;
import com.lanvito.takeoutfood.bean.DishesInfo;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.libs.stickyheaders.StickyHeaderLayoutManager;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.DialogUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RxTransformers;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/** 菜品详情 */
public class DishesDetailActivity extends BaseActivity
        implements View.OnClickListener, LoadingListAdapter.OnItemClickListener<Garnish> {

  @BindView(R.id.rv_garnishes) RecyclerView mRecyclerGarnishes;

  @BindView(R.id.tv_total_price) TextView mTvTotalPrice;
  @BindView(R.id.tv_add_cart) TextView mTvAddCart;
  @BindView(R.id.main_title) RelativeLayout mMainTitle;

  @BindView(R.id.tv_title) TextView mTvTitle;

  private GarnishStickyHeaderAdapter stickyHeaderAdapter;

  /**
   * Required and optional groups from the loaded food. optionalList is edited in place when a
   * chosen group comes back.
   */
  private List<Garnish> requireList;
  private List<Garnish> optionalList;

  /**
   * Returned to the caller by submitToCart, after its garnish lists and count are overwritten with
   * the user's choices.
   */
  Food foodData;

  private Garnish resultGarnish;
  private String addCartBranchId;
  /** 可选配菜点击的位置 */
  private int clickPosition;

  /**
   * Natural height of the title bar, measured in initTitleBar before layout.
   */
  float titleHeight;

  private String branchId;
  private String itemId;

  /**
   * Either flag switches every setResult in this class from code 100 to 200.
   */
  private boolean isDrinkPage, isSearch;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_restaurant_dishes;
  }

  /**
   * Called on create and on reload, with the ids from the launch extras.
   */
  private void loadFoodDetail(String branchId, String itemId) {
    ApiClient.getInstance()
        .fetchDishes(branchId, itemId)
        .compose(RxTransformers.bindUntilDestroy((RxAppCompatActivity) this))
        .subscribe(new DishesDetailSuccessCallback(this, this));
  }

  /**
   * Only groups with soldout == 1 are changed: every child is marked sold out and gets the group's
   * chooseMax and chooseMin. For example, a sold-out group with chooseMax 2 and chooseMin 1 leaves
   * each child with subchooseMax 2 and subchooseMin 1. Such a group needs a non-null child list.
   * Null or empty input does nothing.
   */
  private void propagateSoldout(List<Garnish> require) {
    /**
     * 客户端根据配菜分组的soldout属性，把可选的配菜的child配菜的soldout给设置正确
     */
    if (require != null && !require.isEmpty()) {
      for (Garnish garnish : require) {
        if (garnish.soldout == 1) {
          List<Garnish> stocks = garnish.garnish;
          /**
           * 如果配菜分组的soldout == 1,则子配菜必须soldout == 1
           */
          for (Garnish stock : stocks) {
            stock.soldout = 1;
            /**
             * 这里是给子配菜，配上其所属配菜分组的最大最小配菜数量
             */
            stock.subchooseMax = garnish.chooseMax;
            stock.subchooseMin = garnish.chooseMin;
          }
        }
      }
    }
  }

  private void readIntentExtras() {
    branchId = getIntent().getStringExtra("branchId");
    addCartBranchId = getIntent().getStringExtra("addCartBranchId");
    itemId = getIntent().getStringExtra("itemId");
    isDrinkPage = getIntent().getBooleanExtra("isDrinkPage", false);
    isSearch = getIntent().getBooleanExtra("isSearch", false);
  }

  private void initListeners() {
    mTvAddCart.setOnClickListener(this);
    mRecyclerGarnishes.addOnScrollListener(new TitleScrollListener(this));
  }

  private void initTitleBar() {

    TitleBarUtils.bindBackButton(this);

    /** 0~255之间，0是透明 */
    mMainTitle.getBackground().setAlpha(0);

    mTvTitle.setAlpha(0);

    TitleBarUtils.setBackIcon(this, R.drawable.icon_back);
    // UNSPECIFIED specs let the bar measure its natural height before it has been laid out.
    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    mMainTitle.measure(w, h);
    titleHeight = mMainTitle.getMeasuredHeight();
  }

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {

    // Registers the whole activity with the default LoadSir states, so onReload can retry.
    mBaseLoadService = LoadSir.getDefault().register(this, this);
    // Extras must be read before loadFoodDetail uses branchId and itemId.
    readIntentExtras();
    initTitleBar();

    MobclickAgent.onEvent(getApplicationContext(), "FoodDetail");
    /**
     * 请求菜品详情
     */
    loadFoodDetail(branchId, itemId);
    initListeners();
  }

  /**
   * 监听配菜页返回结果
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only request 100 is handled, and only result code 100 carries a garnish group. Other codes
    // leave the list untouched.
    if (requestCode != 100 || data == null) {
      return;
    }

    if (resultCode == 100) {
      resultGarnish = (Garnish) data.getSerializableExtra("garnish");
      /**
       * 配菜详情页返回的是配菜分组信息，需要替换老的配菜分组
       */
      optionalList.set(clickPosition, resultGarnish);

      // clickPosition must still index optionalList, as set by the last group tap. The adapter
      // gets the edited list, and then the sold-out rule is applied to the adapter's first group
      // list.
      stickyHeaderAdapter.replaceOptionalGarnishes(optionalList);
      List<Garnish> selected = stickyHeaderAdapter.getGarnishGroups().get(0);
      propagateSoldout(selected);
    }
  }

  @Override
  public void onBackPressed() {
    if (stickyHeaderAdapter != null) {
      // Leaves at once only when at most one dish is chosen and no garnish is selected; otherwise
      // a confirmation dialog is shown. Before the detail has loaded there is no adapter, and back
      // behaves normally.
      int totalCount = stickyHeaderAdapter.getDishesCount();
      boolean hasSelectedGarnishes = stickyHeaderAdapter.hasSelectedGarnish();
      if (totalCount <= 1 && !hasSelectedGarnishes) {
        finish();
      } else {
        DialogUtils.showPublicDialog(this,
                getString(R.string.dishes_details_common_hint),
                getString(R.string.exit_dishes_edit),
                getString(R.string.garnish_stock_confirm),
                new DishesDetailDialogListener(this));
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onReload(View view) {
    super.onReload(view);
    showLoading();
    loadFoodDetail(branchId, itemId);
  }

  @Override
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.tv_add_cart:
        // Logs the chosen dish count before any login check.
        MobclickAgent.onEvent(this, "RestDetailSubchoiceAddtoCart",
                ""+stickyHeaderAdapter.getDishesCount());

        if (!UserPrefs.isLoggedIn()) {
          // The login screen is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
          // added. This click then returns without adding to the cart.
          Intent intent =
                  new Intent(LanvitoApplication.getAppContext(), LoginActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          LoginManager.getInstance(this)
                  .login(intent, new DishesDetailLoginListener(this));
          return;
        }

        submitToCart();
        break;
      default:
    }
  }

  /**
   * 点击配置，进入配置详情页并回传配置
   */
  @Override
  public void onItemClickListener(Garnish garnish, int position) {
    // The position is kept so onActivityResult can replace the same optional group.
    clickPosition = position;
    Intent intent = new Intent(this, ChoiceGarnishActivity.class);
    intent.putExtra("garnish", garnish);
    startActivityForResult(intent, 100);
  }

  /**
   * 绑定数据
   */
  void bindFood(Food food) {

    // Sold-out marks are propagated before checkSoldOut, so children of a sold-out group already
    // count as sold out when it runs.
    TitleBarUtils.setTitle(this, food.itemName);
    requireList = food.require;
    optionalList = food.optional;
    /**
     * 配菜分组里的子配菜也要给上最大最小值
     */
    propagateSoldout(requireList);
    propagateSoldout(optionalList);
    /**
     * 检查必选配菜分组是否售罄，售罄时带上结果码关闭页面
     */
    checkSoldOut(requireList);

    DishesInfo info;
    // A promotionPrice of 0 means no promotion: the label and unit price use itemPrice; otherwise
    // they use promotionPrice. For itemPrice 12 and promotionPrice 9.5, the label shows ¥ followed
    // by 9.5 as formatted by TextHelper.
    if (food.promotionPrice == 0) {
      updateTotalPrice(food.itemPrice);
      info =
          new DishesInfo(
              food.itemName,
              food.itemPrice,
              food.desc,
              1,
              1,
              food.itemPrice,
              food.images,
              food.selectedGarnishs, food.lowPrice,
              food.itemPrice,
              food.promotionPrice,
              food.minQuantity,
              food.maxQuantity);
    } else {
      updateTotalPrice(food.promotionPrice);
      info =
          new DishesInfo(
              food.itemName,
              food.promotionPrice,
              food.desc,
              1,
              0,
              food.itemPrice,
              food.images,
              food.selectedGarnishs,
              food.lowPrice,
              food.itemPrice,
              food.promotionPrice,
              food.minQuantity,
              food.maxQuantity);
    }

    if (null != mRecyclerGarnishes) {
      mRecyclerGarnishes.setLayoutManager(new StickyHeaderLayoutManager());

      stickyHeaderAdapter =
          new GarnishStickyHeaderAdapter(this, requireList, optionalList, info);
      stickyHeaderAdapter.attachStickyHeaders(mRecyclerGarnishes);

      mRecyclerGarnishes.setAdapter(stickyHeaderAdapter);
      // Selections in the adapter push new totals into the price label. The optional-group tap
      // does the same as onItemClickListener and keeps clickPosition for the result.
      stickyHeaderAdapter.setSelectGarnishListener(price -> updateTotalPrice(price));
      stickyHeaderAdapter.setOptionalGarnishListener(
              (garnish, position) -> {
                clickPosition = position;
                Intent intent = new Intent(this, ChoiceGarnishActivity.class);
                intent.putExtra("garnish", garnish);
                startActivityForResult(intent, 100);
              });
    }
  }

  /** 加入购物车并返回当前页面 */
  private void submitToCart() {

    MobclickAgent.onEvent(this, "ClearCartAlertConfirm");

    // Nothing happens unless the adapter's validation passes. collectGarnishGroups returns
    // required groups at index 0 and optional groups at index 1, and these overwrite foodData's
    // lists before it is returned.
    if (stickyHeaderAdapter.validateGarnishes()) {
      Intent result = new Intent();
      List<List<Garnish>> garnish = stickyHeaderAdapter.collectGarnishGroups(true);
      foodData.require = garnish.get(0);
      foodData.optional = garnish.get(1);
      foodData.count = stickyHeaderAdapter.getDishesCount();
      /**
       * 客户端自定义字段selectedGarnishs提交前置空
       */
      foodData.selectedGarnishs=null;
      result.putExtra("itemDishes", foodData);
      // Code 200 for drink or search callers and 100 otherwise, matching checkSoldOut.
      setResult(isDrinkPage || isSearch ? 200 : 100, result);
      finish();
    }
  }

  private void updateTotalPrice(float totalPrice) {
    // Prefixes ¥ to the formatted price, and does nothing if the label view is null.
    if (mTvTotalPrice != null) {
      mTvTotalPrice.setText("¥" + TextHelper.formatDecimal(totalPrice));
    }
  }


  /**
   * A required group closes the page when the group itself is sold out, or when every child in a
   * non-empty child list is sold out, such as three children out of three with soldout 1. An empty
   * or missing child list does not count as sold out. Each case toasts the group name and returns
   * the item id as "soldOutItemId".
   */
  private void checkSoldOut(List<Garnish> categories) {
    if (categories != null && !categories.isEmpty()) {
      for (Garnish category : categories) {
        if (category.soldout == 1) {
          toast(category.name + getString(R.string.sold_out));
          setResult(isDrinkPage || isSearch ? 200 : 100,
                  new Intent().putExtra("soldOutItemId", itemId));
          finish();
        } else if (category.garnish != null && !category.garnish.isEmpty()) {
          List<Garnish> stocks = category.garnish;
          int soldOut = 0;
          for (Garnish stock : stocks) {
            if (stock.soldout == 1) {
              ++soldOut;
            }
          }

          if (stocks.size() == soldOut) {
            toast(category.name + getString(R.string.sold_out));
            setResult(isDrinkPage || isSearch ? 200 : 100,
                    new Intent().putExtra("soldOutItemId", itemId));
            /**
             * 当所属分组下的配菜都下架的时候，则直接下架整个菜品。
             */
            finish();
          }
        }
      }
    }
  }
}
