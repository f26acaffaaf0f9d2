/*
 * Drives a sticky-header list for one dish's detail screen, built from four sections that the
 * constructor fills: the dish header row, an optional description, a flattened list of garnish
 * categories with their choices, and extra garnish groups. getSectionItemType maps each position
 * to a row type, onCreateSectionItem inflates the matching holder, and onBindSectionItem draws the
 * row and attaches click handlers. Those handlers change the shared Garnish objects, two
 * per-sub-category maps and the dish count, then recompute getTotalPrice and push it to the
 * FloatValueListener. Callers read results through collectGarnishGroups, validateGarnishes and
 * getDishesCount.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.DishesInfo;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.libs.stickyheaders.StickyHeaderAdapter2;
import com.lanvito.takeoutfood.listener.FloatValueListener;
import com.lanvito.takeoutfood.listener.GarnishSelectListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.BuilderDialog;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarnishStickyHeaderAdapter extends StickyHeaderAdapter2 {
    /**
     * View-type ids returned by getSectionItemType and switched on in onCreateSectionItem and
     * onBindSectionItem; the six values must stay distinct or two row kinds would share a holder.
     */
    private static int TYPE_REQUIRE_SINGLE = 1;
    private static int TYPE_REQUIRE_MULTIPLE = 2;
    private static int TYPE_OPTIONAL = 3;
    private static int TYPE_TITLE = 4;
    private static int TYPE_HEADER = 5;
    private static int TYPE_DESCRIPTION = 6;

    private Context context;
    private DishesInfo dishesInfo;//菜品信息
    private final List<String> imageUrls;//菜品展示图片
    /**
     * Holds exactly four lists after construction. Index 0 holds the DishesInfo, 1 the description
     * string if there is one, 2 the flattened garnishes and 3 the extra garnish groups.
     * Index-based casts throughout the class depend on this order.
     */
    private List<List<? extends Object>> sections = new ArrayList<>();
    private FloatValueListener selectListener;//选择配菜的监听
    private GarnishSelectListener optionalListener;//配菜可选加菜的监听
    /**
     * Keyed by subChoiceId. Only multi-choice items whose subchooseMax is above 0 are tracked. Add
     * and minus clicks keep the totals in step, and bind dims every add icon in a sub-category
     * once its total reaches subchooseMax.
     */
    private Map<String, Integer> subChoiceCounts = new HashMap<>();//每个多选子类已选的总数

    /**
     * Maps a subChoiceId to the choiceId of its selected single-choice item; the click handler
     * reads it to ignore taps on the item that is already chosen.
     */
    private Map<String, String> subChoiceSelections = new HashMap<>();//单选子类当前选中的配菜

    /**
     * Set by the first bind of the dish header row, so later rebinds, which follow every
     * notifyAllSectionsChanged, do not reset the count to minQuantity again.
     */
    private boolean dishesCountInitialized;

    public GarnishStickyHeaderAdapter(Context context, List<Garnish> garnishes,
                                      List<Garnish> extendGarnishes, DishesInfo dishesInfo) {
        this.context = context;
        // Builds the four sections and restores earlier choices from dishesInfo.selectedGarnishs
        // onto the freshly flattened garnishes.
        this.dishesInfo = dishesInfo;
        // 菜品标题区
        List<DishesInfo> titleArea = new ArrayList<>();
        // The header row shows this same DishesInfo object, so count changes made by the header
        // buttons are visible through dishesInfo.
        titleArea.add(dishesInfo);
        //菜品描述 Area
        List<String> describeArea = new ArrayList<>();
        // A null or empty description leaves section 1 empty, which hides its header and produces
        // no description row.
        if (!TextUtils.isEmpty(dishesInfo.describe)) {
            describeArea.add(dishesInfo.describe);
        }
        //配菜 Area
        List<Garnish> garnishAreas = flattenGarnishes(garnishes);
        // Matches by integer choiceId across every flattened entry, parents included, so each
        // choiceId must parse as an integer or Integer.parseInt throws NumberFormatException.
        // Sold-out entries are never restored, and selections with no matching entry are dropped.
        if (!LocaleUtils.isEmptyList(dishesInfo.selectedGarnishs)) {
            //判断选中的配菜还存不存在
            for (Garnish inserted : garnishAreas) {
                for (Garnish selected : dishesInfo.selectedGarnishs) {
                    if (Integer.parseInt(inserted.choiceId) == Integer.parseInt(selected.choiceId)
                            && inserted.soldout != 1) {
                        inserted.isSelect = true;
                        inserted.garnishCount = selected.garnishCount;
                        // Single-choice restores record which item holds the sub-category.
                        // Multi-choice restores add to the sub-category total only when it has a
                        // cap. For example, two restored items in one capped sub-category with
                        // counts 2 and 1 give a total of 3.
                        if (inserted.subisSingeselect == 0) {
                            subChoiceSelections.put(inserted.subChoiceId, inserted.choiceId);
                        } else if (inserted.subisSingeselect == 1) {
                            if (inserted.subchooseMax > 0) {
                                if (subChoiceCounts.containsKey(inserted.subChoiceId)) {
                                    subChoiceCounts.put(inserted.subChoiceId, subChoiceCounts.get(inserted.subChoiceId) + selected.garnishCount);
                                } else {
                                    subChoiceCounts.put(inserted.subChoiceId, inserted.garnishCount);
                                }
                            }
                        }
                    }
                }
            }
        }
        //可选配菜 Area
        List<Garnish> extendGarnishAreas = copyGarnishList(extendGarnishes);

        sections.add(titleArea);
        sections.add(describeArea);
        sections.add(garnishAreas);
        sections.add(extendGarnishAreas);
        // The header holder reads imageUrls when it is created, which can only happen after
        // construction.
        imageUrls = dishesInfo.imageUrls;
    }

    /**
     * 将配菜的父子关系转变成一个集合
     */
    private List<Garnish> flattenGarnishes(List<Garnish> garnishes) {
        // Turns parents with child lists into one list in the order parent, its children, next
        // parent. For example, P1[a, b] and P2[c] become [P1, a, b, P2, c]. The parent's child
        // list is set to null, so collectGarnishGroups must rebuild it from this flat order.
        List<Garnish> flattenGarnishes = new ArrayList<>();
        // Null or empty input returns an empty list before the final isLast step, which needs at
        // least one entry.
        if (garnishes == null || garnishes.size() == 0) {
            return flattenGarnishes;
        }
        for (Garnish garnish : garnishes) {
            //配菜父类
            garnish.isFather = true;
            flattenGarnishes.add(garnish);
            //获取每个分类的子类
            List<Garnish> children = garnish.garnish;
            if (children != null && !children.isEmpty()) {
                //子类最后一个 为分类的最后一个
                children.get(children.size() - 1).isLast = true;
                flattenGarnishes.addAll(children);
            }
            garnish.garnish = null;
        }
        //最后一个单独处理
        flattenGarnishes.get(flattenGarnishes.size() - 1).isLast = false;

        return flattenGarnishes;
    }

    /**
     * 获取全部配菜的分组
     */
    public List<List<Garnish>> getGarnishGroups() {
        // Returns every choice regrouped under its parent, and every extra group unfiltered.
        return collectGarnishGroups(false);
    }

    /**
     * 获取选中的配菜的金额
     */
    public float getTotalPrice() {
        // The garnish cost of one portion is added to the dish unit price, and the sum is
        // multiplied by the dish count. For example, unitPrice 10, a selected single choice at 2,
        // a multi choice at 1.5 with count 2, and 2 portions give (2 + 3 + 10) × 2 = 30.
        float garnishPrice = 0.0f;
        //必选配菜 Area
        List<Garnish> garnishes = (List<Garnish>) sections.get(2);
        //可选配菜 Area
        List<Garnish> extendGarnishes = (List<Garnish>) sections.get(3);
        if (!garnishes.isEmpty()) {
            //先控制配菜
            for (Garnish garnish : garnishes) {
                // Parents carry no price of their own.
                if (garnish.isFather) {
                    continue;
                }
                //单选
                if (garnish.subisSingeselect == 0) {
                    if (garnish.isSelect) {
                        garnishPrice += garnish.garnishPrice;
                    }
                } else {
                    if (garnish.garnishCount > 0) {
                        garnishPrice += garnish.garnishCount * garnish.garnishPrice;
                    }
                }

            }
        }
        //再控制可选菜
        if (!extendGarnishes.isEmpty()) {
            for (Garnish optionalGarnish : extendGarnishes) {
                // Each extra group must carry a non-null child list here. After
                // collectGarnishGroups(true), that list holds only the selected children, which is
                // what this sum then sees.
                List<Garnish> tempOptionalGarnishes = optionalGarnish.garnish;
                for (Garnish tmpOptionalGarnish : tempOptionalGarnishes) {
                    if (tmpOptionalGarnish.garnishCount > 0) {
                        garnishPrice += tmpOptionalGarnish.garnishCount * tmpOptionalGarnish.garnishPrice;
                    }
                }
            }
        }
        //最后将配菜的总金额加上单价再乘以份数

        return (garnishPrice + dishesInfo.unitPrice) * dishesInfo.count;
    }

    //是否选择配菜
    public boolean hasSelectedGarnish() {
        // Regroups through getGarnishGroups so each parent has its child list again, then reports
        // whether any child in either group has isSelect set; quantities are not checked.
        List<List<Garnish>> garnishes = getGarnishGroups();
        List<Garnish> families = garnishes.get(0);
        List<Garnish> options = garnishes.get(1);
        for (Garnish family : families) {
            for (Garnish garnish : family.garnish) {
                if (garnish.isSelect) {
                    return true;
                }
            }
        }
        for (Garnish option : options) {
            for (Garnish garnish : option.garnish) {
                if (garnish.isSelect) {
                    return true;
                }
            }
        }
        return false;
    }

    //验证配菜是否合法
    public boolean validateGarnishes() {
        List<Garnish> garnishes = (List<Garnish>) sections.get(2);
        // With no garnish categories there is nothing to enforce.
        if (garnishes.isEmpty()) {
            return true;
        }
        // getGarnishGroups rebuilds the parents' child lists, which the checks below walk.
        List<List<Garnish>> result = getGarnishGroups();
        List<Garnish> tempResult = result.get(0);
        if (tempResult != null && !tempResult.isEmpty()) {
            // A parent counts as chosen once any child is selected. This loop clears the flag
            // first and then sets it from the children.
            for (Garnish garnish : tempResult) {
                garnish.isSelect = false;
                for (Garnish child : garnish.garnish) {
                    if (child.isSelect) {
                        garnish.isSelect = true;
                        break;
                    }
                }
            }
            // Stops at the first failing category and shows one dialog for it, so the user sees
            // one problem at a time.
            for (Garnish garnish : tempResult) {
                //父类一个都没选
                if (!garnish.isSelect) {
                    String reminder = context.getString(R.string.garnish_pick_reminder);
                    String message = garnish.name + "\n" + reminder;
                    // The dialog message is the category name and the reminder on separate lines;
                    // the reminder and size 12 are passed to TextHelper.buildSizeSpannable.
                    Spannable span = TextHelper.buildSizeSpannable(message, reminder, 12);
                    new BuilderDialog.Builder(context)
                            .setItemBtnText(context.getString(R.string.order_submit_confirm))
                            .setMessage(span)
                            .setMsgTextSize(15)
                            .build()
                            .showDialog();
                    return false;
                }
                List<Garnish> garnishChilds = garnish.garnish;
                if (garnishChilds == null || garnishChilds.isEmpty()) {
                    continue;
                }
                //查找子类的总数
                int total = 0;
                // Single-choice items contribute 1 after a tap because the click handler sets
                // their count to 1.
                for (Garnish child : garnish.garnish) {
                    total += child.garnishCount;
                }

                // The minimum is taken from the first child, so every child of a category is
                // expected to carry the same subchooseMin. For example, subchooseMin 2 with counts
                // 1 and 0 gives a total of 1, which fails. A minimum of 0 turns the check off.
                int subchooseMin = garnish.garnish.get(0).subchooseMin;
                if (subchooseMin != 0 && subchooseMin > total) {
                    String at_least_pick_several = context.getString(R.string.garnish_at_least_pick);
                    String categoryName = garnish.name;
                    String message = categoryName + at_least_pick_several + subchooseMin + context.getString(R.string.garnish_items_suffix);
                    new BuilderDialog.Builder(context)
                            .setItemBtnText(context.getString(R.string.order_submit_confirm))
                            .setMessage(message)
                            .build()
                            .showDialog();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 可选配菜的监听
     */
    public void setOptionalGarnishListener(GarnishSelectListener optionalListener) {
        // Only the extra-garnish rows call it, passing the tapped group and its offset within
        // section 3.
        this.optionalListener = optionalListener;
    }

    /**
     * 选择配菜的监听
     */
    public void setSelectGarnishListener(FloatValueListener selectListener) {
        // Receives the recomputed total after each change. The single-choice bind calls it without
        // a null check whenever earlier selections exist, so it must be set before the list is
        // bound.
        this.selectListener = selectListener;
    }

    /**
     * @Description: 复制配菜列表，防止空指针异常
     */
    private List<Garnish> copyGarnishList(List<Garnish> garnishes) {
        // Returns a new list holding the same Garnish objects. Adding or removing entries does not
        // touch the caller's list, but state on each Garnish is still shared.
        List<Garnish> newGarnishes = new ArrayList<>();
        if (garnishes != null && !garnishes.isEmpty()) {
            newGarnishes.addAll(garnishes);
        }
        return newGarnishes;
    }

    /**
     * @Description: 替换或新增新的可替换菜品
     */
    public void replaceOptionalGarnishes(List<Garnish> garnishes) {
        List<Garnish> newGarnishes = copyGarnishList(garnishes);
        // Section 3 is the last one, so only the extra groups are swapped;
        // notifyAllSectionsChanged then rebinds every row, and the header row keeps its count
        // because of dishesCountInitialized.
        sections.set(sections.size() - 1, newGarnishes);
        notifyAllSectionsChanged();
    }

    //区域数量
    @Override
    public int getSectionCount() {
        // sections is filled with four lists in the constructor and only ever set by index
        // afterwards, so this returns 4.
        return sections != null ? sections.size() : 0;
    }

    //每个区域的子条目的数量
    @Override
    public int getSectionItemCount(int section) {
        // Sections 1 and 3 may be empty, giving 0 rows.
        List<? extends Object> sectionItems = sections.get(section);
        return sectionItems != null ? sectionItems.size() : 0;
    }

    //是否显示头部
    @Override
    public boolean hasSectionHeader(int section) {
        // Every section gets a header view; onBindSectionHeader hides the ones that should not
        // show.
        return true;
    }

    @Override
    public void onBindSectionHeader(StickyHeaderAdapter2.HeaderViewHolder viewholder, int section, int position) {
        // Section 0 and any empty section hide the label and both side views, while sections 1, 2
        // and 3 each show a fixed string. Only these three views are toggled, so mStickyHeaderLine
        // keeps its layout visibility.
        GarnishHeaderViewHolder headerViewHolder = (GarnishHeaderViewHolder) viewholder;
        if (section == 0) {
            setHeaderVisible(headerViewHolder, false);
        } else {
            List<? extends Object> items = sections.get(section);
            if (items.isEmpty()) {
                setHeaderVisible(headerViewHolder, false);
            } else if (section == 1) {
                headerViewHolder.mTvStickyHeaderCategoryName.setText(R.string.garnish_section_required);
                if (items.isEmpty()) {
                    setHeaderVisible(headerViewHolder, false);
                } else {
                    setHeaderVisible(headerViewHolder, true);
                }
            } else if (section == 2) {
                setHeaderVisible(headerViewHolder, true);
                headerViewHolder.mTvStickyHeaderCategoryName.setText(context.getString(R.string.garnish_section_optional));
            } else if (section == 3) {
                setHeaderVisible(headerViewHolder, true);
                headerViewHolder.mTvStickyHeaderCategoryName.setText(context.getString(R.string.garnish_section_extra));
            }
        }
    }

    @Override
    public StickyHeaderAdapter2.HeaderViewHolder onCreateSectionHeader(ViewGroup parent, int type) {
        // One header layout serves every section; the type argument is not used.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_garnish_section_header, parent, false);
        return new GarnishHeaderViewHolder(view);
    }

    //设置头部是否显示
    private void setHeaderVisible(GarnishHeaderViewHolder holder, boolean flag) {
        // GONE frees the space of each child view instead of leaving a blank gap.
        int visibility = flag ? View.VISIBLE : View.GONE;
        holder.mViewLeft.setVisibility(visibility);
        holder.mViewRight.setVisibility(visibility);
        holder.mTvStickyHeaderCategoryName.setVisibility(visibility);
    }

    @Override
    public StickyHeaderAdapter2.ItemViewHolder onCreateSectionItem(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types come from getSectionItemType; any other value throws IllegalArgumentException.
        if (type == TYPE_REQUIRE_SINGLE) {
            View view = inflater.inflate(R.layout.item_garnish_require_single, parent, false);
            return new RequireSingleItemViewHolder(view);
            // 多选
        } else if (type == TYPE_REQUIRE_MULTIPLE) {
            View view = inflater.inflate(R.layout.item_garnish_require_multiple, parent, false);
            return new RequireMultipleChoiceItemViewHolder(view);
            // 可选
        } else if (type == TYPE_OPTIONAL) {
            View view = inflater.inflate(R.layout.item_garnish_optional, parent, false);
            return new OptionalItemViewHolder(view);
            // 标题
        } else if (type == TYPE_TITLE) {
            View view = inflater.inflate(R.layout.item_garnish_title, parent, false);
            return new TitleItemViewHolder(view);
            // 头部
        } else if (type == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_garnish_header, parent, false);
            return new HeaderItemViewHolder(view);
            // 描述
        } else if (type == TYPE_DESCRIPTION) {
            View view = inflater.inflate(R.layout.item_garnish_description, parent, false);
            return new DishesDescItemViewHolder(view);
        } else {
            throw new IllegalArgumentException("Unrecognized itemType: " + type);
        }
    }

    @Override
    public void onBindSectionItem(StickyHeaderAdapter2.ItemViewHolder holder, int section, int offset, int type) {
        // The click handlers below capture items and the bound Garnish, so they act on the data as
        // it stood at bind time until the next rebind installs new handlers.
        List<? extends Object> items = sections.get(section);
        if (type == TYPE_REQUIRE_SINGLE) {

            RequireSingleItemViewHolder itemHolder = (RequireSingleItemViewHolder) holder;
            Garnish garnish = (Garnish) items.get(offset);
            // isLast draws the divider under the last choice of a category.
            if (garnish.isLast) {
                itemHolder.mSingleChoiceLine.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mSingleChoiceLine.setVisibility(View.GONE);
            }
            // When earlier selections exist, each bind of a single-choice row reports the current
            // total to selectListener.
            if (!LocaleUtils.isEmptyList(dishesInfo.selectedGarnishs)) {
                selectListener.onValueChanged(getTotalPrice());
            }
            //绑定配菜
            bindSingleGarnish(itemHolder.mRelativeItemGarnish, itemHolder.mTvItemGarnish, itemHolder.mIvItemGarnish, garnish);
            itemHolder.mRelativeItemGarnish.setOnClickListener(v -> {//点击
                MobclickAgent.onEvent(context, "RestDetailSubchoiceAddChoice", garnish.subname);
                // Tapping the item already recorded as the sub-category's choice does nothing, so
                // a radio choice cannot be cleared by tapping it again.
                if (subChoiceSelections.containsKey(garnish.subChoiceId)) {
                    String choiceId = subChoiceSelections.get(garnish.subChoiceId);
                    //点击的是当前已选中的单选项，不处理
                    if (!TextUtils.isEmpty(choiceId) && TextUtils.equals(choiceId, garnish.choiceId)) {
                        return;
                    }
                }
                // Clears every other single-choice item with the same subChoiceId in section 2
                // before the tapped one is selected, so this tap leaves at most one selected per
                // sub-category.
                for (Object obj : items) {
                    if (obj instanceof Garnish) {
                        Garnish ga = (Garnish) obj;
                        if (ga.subisSingeselect == 0
                                && ga != garnish
                                && TextUtils.equals(ga.subChoiceId, garnish.subChoiceId)) {
                            ga.isSelect = false;
                            ga.garnishCount = 0;
                        }
                    }
                }
                // getSectionItemType gives this row type only for subisSingeselect 0, so this
                // branch runs for every tap that gets past the early return.
                if (garnish.subisSingeselect == 0) {
                    /**
                     * 当前子类已经选中，点击后取消
                     */
                    if (garnish.isSelect) {
                        garnish.isSelect = false;
                        garnish.garnishCount = 0;
                        if (subChoiceSelections.containsKey(garnish.subChoiceId)) {
                            subChoiceSelections.remove(garnish.subChoiceId);
                        }
                    } else {//当前子类未选中
                        subChoiceSelections.put(garnish.subChoiceId, garnish.choiceId);
                        garnish.isSelect = true;
                        garnish.garnishCount = 1;
                    }
                    // A full refresh redraws the radios of the siblings cleared above, not just
                    // this row.
                    notifyAllSectionsChanged();
                    if (selectListener != null) {
                        selectListener.onValueChanged(getTotalPrice());
                    }
                }
            });

        } else if (type == TYPE_REQUIRE_MULTIPLE) { //复选一项

            Garnish garnish = (Garnish) items.get(offset);
            RequireMultipleChoiceItemViewHolder itemHolder = (RequireMultipleChoiceItemViewHolder) holder;
            // With earlier selections, a restored count at or above chooseMax dims the add icon at
            // once, and each bind pushes the current total to the listener.
            if (!LocaleUtils.isEmptyList(dishesInfo.selectedGarnishs)) {
                if (garnish.chooseMax > 0) {
                    if (garnish.garnishCount != 0 && garnish.garnishCount >= garnish.chooseMax) {
                        setAddEnabled(itemHolder, false);
                    }
                }
                if (selectListener != null) {
                    selectListener.onValueChanged(getTotalPrice());
                }
            }
            // The name set here is rewritten later in this bind by bindGarnishName.
            itemHolder.mTvItemGarnishName.setText(garnish.name);
            itemHolder.mTvItemAddPrice.setText(" + ¥ " + TextHelper.formatDecimal(garnish.garnishPrice));

            // A zero count hides the count and the minus icon with INVISIBLE, which keeps their
            // space so the row does not shift.
            if (garnish.garnishCount == 0) {
                itemHolder.mTvItemCount.setVisibility(View.INVISIBLE);
                itemHolder.mIvItemMinus.setVisibility(View.INVISIBLE);
            } else {
                itemHolder.mTvItemCount.setVisibility(View.VISIBLE);
                itemHolder.mIvItemMinus.setVisibility(View.VISIBLE);
                itemHolder.mTvItemCount.setText(String.valueOf(garnish.garnishCount));
            }
            if (garnish.isLast) {
                itemHolder.mViewLine.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mViewLine.setVisibility(View.GONE);
            }
            //配菜的最大值的限制
            if (!subChoiceCounts.isEmpty()) {
                if (subChoiceCounts.containsKey(garnish.subChoiceId)) {
                    int subTotal = subChoiceCounts.get(garnish.subChoiceId);
                    //子类的最多可选
                    if (garnish.subchooseMax > 0 && subTotal >= garnish.subchooseMax) {
                        setAddEnabled(itemHolder, false);
                    } else {
                        //此子类的最多可选
                        if (garnish.chooseMax > 0 && garnish.garnishCount != 0 && garnish.garnishCount >= garnish.chooseMax) {
                            setAddEnabled(itemHolder, false);
                        }else if (garnish.soldout != 1) {
                            setAddEnabled(itemHolder, true);
                        }

                    }
                } else {
                    if (garnish.soldout != 1) {
                        setAddEnabled(itemHolder, true);
                    }
                }
            } else if (garnish.chooseMax > 0 && garnish.garnishCount != 0 && garnish.garnishCount >= garnish.chooseMax) {
                setAddEnabled(itemHolder, false);
            } else if (garnish.soldout != 1) {
                setAddEnabled(itemHolder, true);
            }
            //绑定配菜
            bindGarnishName(itemHolder.mTvItemGarnishName, itemHolder.mIvItemAdd, garnish);

            itemHolder.mIvItemAdd.setOnClickListener(v -> {//添加
                // 友盟统计
                MobclickAgent.onEvent(context, "RestDetailSubchoiceAddChoice", garnish.subname);

                //多选中的一项的增减
                int nowCount = garnish.garnishCount;
                // The add handler checks no limit before counting; it depends on bind having
                // disabled or hidden the icon.
                int tempCount = ++nowCount;
                itemHolder.mTvItemCount.setText(String.valueOf(tempCount));
                garnish.garnishCount = tempCount;
                itemHolder.mIvItemMinus.setVisibility(View.VISIBLE);
                itemHolder.mTvItemCount.setVisibility(View.VISIBLE);
                //标记为选择
                garnish.isSelect = true;
                //最多可选
                if (garnish.chooseMax > 0 && tempCount != 0 && tempCount >= garnish.chooseMax) {
                    setAddEnabled(itemHolder, false);
                }
                //最多可选
                if (garnish.subchooseMax > 0) {
                    if (subChoiceCounts.containsKey(garnish.subChoiceId)) {
                        int tempTotal = subChoiceCounts.get(garnish.subChoiceId);
                        subChoiceCounts.put(garnish.subChoiceId, ++tempTotal);
                    } else {
                        subChoiceCounts.put(garnish.subChoiceId, 1);
                    }
                    if (subChoiceCounts.get(garnish.subChoiceId) >= garnish.subchooseMax) {
                        notifyAllSectionsChanged();
                    }
                }
                if (selectListener != null) {
                    selectListener.onValueChanged(getTotalPrice());
                }

            });
            //删除
            itemHolder.mIvItemMinus.setOnClickListener(v -> {
                // 友盟统计
                MobclickAgent.onEvent(context, "RestDetailSubchoiceAddChoice", garnish.subname);


                int tempCount = garnish.garnishCount;
                tempCount--;
                itemHolder.mTvItemCount.setText(String.valueOf(tempCount));
                garnish.garnishCount = tempCount;
                // At zero the item counts as unselected, and its count and minus icon disappear.
                if (tempCount <= 0) {
                    itemHolder.mIvItemMinus.setVisibility(View.INVISIBLE);
                    itemHolder.mTvItemCount.setVisibility(View.INVISIBLE);
                    garnish.isSelect = false;
                }
                //最多可选
                if (garnish.chooseMax > 0) {
                    if (tempCount != 0 && tempCount >= garnish.chooseMax) {
                        setAddEnabled(itemHolder, false);
                    } else {
                        setAddEnabled(itemHolder, true);
                    }
                }
                //最多可选
                if (garnish.subchooseMax > 0) {
                    // Lowers the tracked sub-category total by one. All rows are refreshed only
                    // when the total has just fallen to one below the cap, so siblings dimmed at
                    // the cap are enabled again, or when it reaches zero. With cap 3, going from 3
                    // to 2 refreshes, 2 to 1 does not, and 1 to 0 does.
                    int subTotalCount = 0;
                    String subChoiceId = garnish.subChoiceId;
                    if (!subChoiceCounts.isEmpty()) {
                        if (subChoiceCounts.containsKey(subChoiceId)) {
                            subTotalCount = subChoiceCounts.get(subChoiceId);
                            subChoiceCounts.put(garnish.subChoiceId, --subTotalCount);
                        }
                    }
                    // This read expects the key to be present, since the unboxing needs a non-null
                    // total.
                    subTotalCount = subChoiceCounts.get(subChoiceId);
                    if (garnish.subchooseMax > subTotalCount && ((garnish.subchooseMax - subTotalCount == 1) || (subTotalCount == 0))) {
                        notifyAllSectionsChanged();
                    }
                }
                if (selectListener != null) {
                    selectListener.onValueChanged(getTotalPrice());
                }
            });

            //可选配菜
        } else if (type == TYPE_OPTIONAL) {

            // Summarises the group's children that have a positive count: their names joined with
            // semicolons and the sum of count times price. For example, A (2 × 3) and C (1 × 1.5)
            // give "A;C" and 7.5.
            Garnish garnish = (Garnish) items.get(offset);
            OptionalItemViewHolder itemHolder = (OptionalItemViewHolder) holder;
            itemHolder.mTvItemGarnishName.setText(garnish.name);
            List<Garnish> items1 = garnish.garnish;
            // A group with no child list keeps its previous isSelect, and its recycled views keep
            // whatever they last showed.
            if (items1 != null && items1.size() > 0) {
                float garnishPrice = 0.0f;
                StringBuffer sb = new StringBuffer();
                for (Garnish optional : items1) {
                    if (optional.garnishCount > 0) {
                        sb.append(optional.name).append(";");
                        garnishPrice += optional.garnishCount * optional.garnishPrice;
                    }
                }
                if (!TextUtils.isEmpty(sb)) {
                    // The trailing semicolon is dropped, and the arrow drawable is removed while a
                    // summary is shown.
                    String name = sb.substring(0, sb.length() - 1);
                    itemHolder.mTvItemAddGarnish.setVisibility(View.VISIBLE);
                    itemHolder.mTvItemGarnishPrice.setVisibility(View.VISIBLE);
                    itemHolder.mTvItemAddGarnish.setText(name);
                    itemHolder.mTvItemGarnishName.setCompoundDrawables(null, null, null, null);
                    itemHolder.mTvItemGarnishPrice.setText("¥" + TextHelper.formatDecimal(garnishPrice));
                    // isSelect on the group is set only here, so collectGarnishGroups(true) sees a
                    // group as chosen only after its row has been bound since the last change.
                    garnish.isSelect = true;
                } else {
                    itemHolder.mTvItemAddGarnish.setText("");
                    itemHolder.mTvItemGarnishPrice.setText("");
                    itemHolder.mTvItemAddGarnish.setVisibility(View.GONE);
                    itemHolder.mTvItemGarnishPrice.setVisibility(View.GONE);
                    //显示可选配菜
                    Drawable leftDrawable = itemHolder.mTvItemGarnishPrice.getContext().getResources().getDrawable(R.drawable.next_gray);
                    // setCompoundDrawables uses the drawable's existing bounds, so they are set to
                    // its minimum size first.
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    itemHolder.mTvItemGarnishName.setCompoundDrawables(null, null, leftDrawable, null);
                    //将配菜可选菜品置为不选择
                    garnish.isSelect = false;
                }
            }
            // The tap only forwards the group and its offset within section 3 to optionalListener.
            itemHolder.mLinearOptionalGGarnish.setOnClickListener(v -> {//点击可选配菜
                if (optionalListener != null) {
                    optionalListener.onGarnishSelected(garnish, offset);
                }
            });
        } else if (type == TYPE_TITLE) {
            Garnish title = (Garnish) items.get(offset);
            // Appends the at-least hint from the parent's chooseMin, while validateGarnishes
            // enforces the first child's subchooseMin.
            StringBuffer sb = new StringBuffer(title.name);
            if (title.chooseMin > 0) {
                sb.append("(")
                        .append(context.getString(R.string.garnish_at_least_pick))
                        .append(title.chooseMin)
                        .append(context.getString(R.string.garnish_items_suffix))
                        .append(")");
            }
            TitleItemViewHolder titleHolder = (TitleItemViewHolder) holder;
            titleHolder.mTvItemGarnishName.setText(sb);
        } else if (type == TYPE_HEADER) {

            // dishes is the same object as dishesInfo, the only entry of section 0.
            DishesInfo dishes = (DishesInfo) items.get(offset);
            HeaderItemViewHolder headerHolder = (HeaderItemViewHolder) holder;
            headerHolder.mTvItemDishesName.setText(dishes.name);
            // When isPromotion is 0, the struck-through lowPrice is shown next to lowPrice −
            // neworiginalPrice + promotionPrice. For example, 20, 18 and 15 show 20 struck through
            // and 17.
            if (dishes.isPromotion == 0) {
                headerHolder.mTvOriginalPrice.setVisibility(View.VISIBLE);
                // setFlags replaces all paint flags with strike-through plus anti-aliasing.
                headerHolder.mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                headerHolder.mTvOriginalPrice.setText("¥" + TextHelper.formatDecimal(dishes.lowPrice));
                headerHolder.mTvItemDishesPrice.setTextColor(context.getResources().getColor(R.color.garnish_dish_price));
                float tempPrice = dishes.lowPrice - dishes.neworiginalPrice + dishes.promotionPrice;
                headerHolder.mTvItemDishesPrice.setText("¥\t" + TextHelper.formatDecimal(tempPrice));
            } else {
                headerHolder.mTvOriginalPrice.setVisibility(View.GONE);
                headerHolder.mTvItemDishesPrice.setText("¥\t" + TextHelper.formatDecimal(dishes.lowPrice));
            }

            // The first bind of this row sets count to minQuantity whenever minQuantity >= 0.
            if (dishes.minQuantity >= 0 && !dishesCountInitialized) {
                dishesCountInitialized = true;
                dishes.count = dishes.minQuantity;
                headerHolder.mTvItemCount.setText(String.valueOf(dishes.count));
                if (selectListener != null) {
                    selectListener.onValueChanged(getTotalPrice());
                }
            }
            // Later rebinds only redisplay the current count.
            headerHolder.mTvItemCount.setText(String.valueOf(dishes.count));
            //加
            headerHolder.mIvItemAdd.setOnClickListener(
                    v -> {
                        // 友盟统计
                        MobclickAgent.onEvent(context, "RestDetailSubchoiceAddNum", dishes.name);

                        // With maxQuantity above 0, the count stops at the cap and the add icon is
                        // hidden; max 5 and count 4 become 5 with add hidden. The capped branch
                        // leaves dishes.count alone, but dishes and dishesInfo are one object, so
                        // the assignment below stores it. A maxQuantity of 0 or less means no cap.
                        int nowCount = dishes.count;
                        if (dishes.maxQuantity > 0) {
                            nowCount++;
                            if (nowCount >= dishes.maxQuantity) {
                                headerHolder.mIvItemAdd.setVisibility(View.GONE);
                                nowCount = dishes.maxQuantity;
                            } else {
                                dishes.count = nowCount;
                            }
                        } else {
                            nowCount++;
                            dishes.count = nowCount;
                        }
                        dishesInfo.count = nowCount;

                        // Any increase makes decrementing possible again.
                        headerHolder.mIvItemMinus.setVisibility(View.VISIBLE);
                        headerHolder.mTvItemCount.setText(String.valueOf(dishes.count));

                        if (selectListener != null) {
                            selectListener.onValueChanged(getTotalPrice());
                        }
                    });

            //减
            headerHolder.mIvItemMinus.setOnClickListener(
                    v -> {
                        // With minQuantity 0 or more, the count never drops below it and the minus
                        // icon hides at that floor; minimum 2 and count 3 become 2. Above the
                        // floor, reaching 1 also hides minus. With a negative minQuantity, only
                        // the hide at 1 applies.
                        int nowCount = dishes.count;
                        if (dishes.minQuantity >= 0) {
                            if (nowCount - 1 <= dishes.minQuantity) {
                                headerHolder.mIvItemMinus.setVisibility(View.GONE);
                                nowCount = dishes.minQuantity;
                            } else {
                                nowCount = nowCount - 1;
                                if (nowCount == 1) {
                                    headerHolder.mIvItemMinus.setVisibility(View.GONE);
                                }
                                dishes.count = nowCount;
                            }
                        } else {
                            nowCount = nowCount - 1;
                            if (nowCount == 1) {
                                headerHolder.mIvItemMinus.setVisibility(View.GONE);
                            }
                            dishes.count = nowCount;
                        }
                        dishesInfo.count = nowCount;
                        // Any decrease leaves room to add, so the add icon is shown again.
                        headerHolder.mIvItemAdd.setVisibility(View.VISIBLE);
                        headerHolder.mTvItemCount.setText(String.valueOf(dishes.count));

                        if (selectListener != null) {
                            selectListener.onValueChanged(getTotalPrice());
                        }
                    });
        } else if (type == TYPE_DESCRIPTION) {

            // Section 1 holds at most one string, so the first item is the description.
            final String desc = (String) items.get(0);
            DishesDescItemViewHolder descHolder = (DishesDescItemViewHolder) holder;
            descHolder.tvItemDishesDesc.setText(desc);
        }
    }

    public int getDishesCount() {
        // Reads the shared dishesInfo, which the header row's buttons update.
        return dishesInfo.count;
    }

    @Override
    public int getSectionItemType(int section, int offset) {
        // 区域为2的判断品项具体类型
        if (section == 1 && !sections.get(section).isEmpty()) {
            return TYPE_DESCRIPTION;
        } else if (section == 2) {
            List<? extends Object> items = sections.get(2);
            if (!items.isEmpty()) {
                Garnish item = (Garnish) items.get(offset);
                if (item.isFather) {
                    return TYPE_TITLE;
                } else {
                    if (item.subisSingeselect == 0) {
                        return TYPE_REQUIRE_SINGLE;
                    } else if (item.subisSingeselect == 1) {
                        return TYPE_REQUIRE_MULTIPLE;
                    }
                }
            }
        } else if (section == 3) {
            return TYPE_OPTIONAL;
        }
        return TYPE_HEADER;
    }

    public void attachStickyHeaders(RecyclerView recyclerView) {
        // Hooks the sticky headers onto the given RecyclerView through the base class.
        super.attachTo(recyclerView);
    }

    class GarnishHeaderViewHolder extends StickyHeaderAdapter2.HeaderViewHolder {
        @BindView(R.id.tv_sticky_header_category_name)
        TextView mTvStickyHeaderCategoryName;
        @BindView(R.id.linear_sticky_header_line)
        LinearLayout mStickyHeaderLine;
        @BindView(R.id.view_left)
        View mViewLeft;
        @BindView(R.id.view_right)
        View mViewRight;

        public GarnishHeaderViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from the header layout through the
            // matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    // 头部
    class HeaderItemViewHolder extends StickyHeaderAdapter2.ItemViewHolder {
        @BindView(R.id.banner_view)
        Banner bannerView;
        @BindView(R.id.tv_item_dishes_name)
        TextView mTvItemDishesName;
        @BindView(R.id.tv_item_dishes_price)
        TextView mTvItemDishesPrice;
        @BindView(R.id.iv_item_count_add)
        ImageView mIvItemAdd;
        @BindView(R.id.iv_item_count_minus)
        ImageView mIvItemMinus;
        @BindView(R.id.tv_item_count)
        TextView mTvItemCount;
        @BindView(R.id.original_price)
        TextView mTvOriginalPrice;//原价

        public HeaderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 初始化轮播
            bannerView.setImages(imageUrls).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    DrawableRequestBuilder request = Glide.with(context).load((String) path);
                    request.error(R.drawable.restaurant_default_icon);
                    request.placeholder(R.drawable.restaurant_default_icon);
                    request.into(imageView);
                }
            }).start();

            // 友盟事件统计
            bannerView.setOnClickListener(v -> {
                // Banner taps only log an analytics event.
                MobclickAgent.onEvent(context, "FoodDetail_ClickFoodPics");
            });
        }
    }

    class DishesDescItemViewHolder extends StickyHeaderAdapter2.ItemViewHolder {
        @BindView(R.id.tv_item_dishes_desc)
        TextView tvItemDishesDesc;

        public DishesDescItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TitleItemViewHolder extends StickyHeaderAdapter2.ItemViewHolder {
        @BindView(R.id.tv_item_garnish_name)
        TextView mTvItemGarnishName;

        public TitleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RequireSingleItemViewHolder extends StickyHeaderAdapter2.ItemViewHolder {
        @BindView(R.id.view_single_choice_line)
        View mSingleChoiceLine;
        @BindView(R.id.iv_item_garnish)
        ImageView mIvItemGarnish;
        @BindView(R.id.tv_item_garnish)
        TextView mTvItemGarnish;
        @BindView(R.id.relative_item_garnish)
        RelativeLayout mRelativeItemGarnish;

        public RequireSingleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RequireMultipleChoiceItemViewHolder extends StickyHeaderAdapter2.ItemViewHolder {

        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.tv_item_garnish_name)
        TextView mTvItemGarnishName;
        @BindView(R.id.tv_item_add_price)
        TextView mTvItemAddPrice;
        @BindView(R.id.iv_item_add)
        ImageView mIvItemAdd;
        @BindView(R.id.iv_item_minus)
        ImageView mIvItemMinus;
        @BindView(R.id.tv_item_count)
        TextView mTvItemCount;

        public RequireMultipleChoiceItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OptionalItemViewHolder extends StickyHeaderAdapter2.ItemViewHolder {
        @BindView(R.id.tv_item_garnish_name)
        TextView mTvItemGarnishName;
        @BindView(R.id.tv_item_garnish_price)
        TextView mTvItemGarnishPrice;
        @BindView(R.id.tv_item_add_garnish)
        TextView mTvItemAddGarnish;
        @BindView(R.id.linear_optional_g_garnish)
        LinearLayout mLinearOptionalGGarnish;

        public OptionalItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setAddEnabled(RequireMultipleChoiceItemViewHolder holder, boolean flag) {
        // Disabling blocks taps, and alpha 100 of 255 dims the icon, so the state is both enforced
        // and visible.
        if (flag) {
            holder.mIvItemAdd.setEnabled(true);
            holder.mIvItemAdd.setImageAlpha(255);
        } else {
            holder.mIvItemAdd.setEnabled(false);
            holder.mIvItemAdd.setImageAlpha(100);
        }
    }

    /**
     * 选择项中单选类型
     */
    private void bindSingleGarnish(RelativeLayout layout, TextView nameView, ImageView iconView, Garnish garnish) {

        // Sold-out choices get a disabled row, the unavailable radio icon and a sold-out suffix
        // instead of the price. Other choices show the price and a checked or normal radio from
        // isSelect.
        if (garnish.soldout == 1) {
            layout.setEnabled(false);
            iconView.setImageResource(R.drawable.radio_unable);
            nameView.setText(new StringBuilder(garnish.name).append("(").append(context.getString(R.string.sold_out)).append(")"));
        } else {
            layout.setEnabled(true);
            nameView.setText(garnish.name + "( + ¥ " + TextHelper.formatDecimal(garnish.garnishPrice) + ")");
            if (garnish.isSelect) {
                iconView.setImageResource(R.drawable.radio_checked);
            } else {
                iconView.setImageResource(R.drawable.radio_normal);
            }
        }
    }

    /**
     * 绑定配菜的名字和状态
     */
    private void bindGarnishName(TextView garnishNameView, ImageView addView, Garnish garnish) {
        if (garnish.soldout == 1) {
            // INVISIBLE keeps the add icon's space, so sold-out rows line up with the rest.
            addView.setVisibility(View.INVISIBLE);
            garnishNameView.setText(new StringBuilder(garnish.name).append("(").append(context.getString(R.string.sold_out)).append(")"));
        } else {
            addView.setVisibility(View.VISIBLE);
            garnishNameView.setText(garnish.name);
        }
    }

    /**
     * 返回配菜的分组信息
     *
     * @param onlySelected 为 true 时只保留已选中的配菜
     * @return 第一组为必选配菜，第二组为可选配菜
     */
    public List<List<Garnish>> collectGarnishGroups(boolean onlySelected) {
        // Rebuilds each parent's child list from the flat section 2 order, which must begin with a
        // parent. With onlySelected, required children need a positive count and isSelect, and
        // extra groups need isSelect. Each kept extra group's child list is replaced by its
        // selected children. That change stays on the shared objects and affects later
        // getTotalPrice calls and rebinds.
        List<List<Garnish>> results = new ArrayList<>();
        //必选的配菜
        List<Garnish> garnishes = (List<Garnish>) sections.get(2);
        List<Garnish> required = new ArrayList<>();
        Garnish parent = null;
        for (Garnish garnish : garnishes) {
            if (garnish.isFather) {
                parent = garnish;
                // A fresh list on each call keeps repeated calls from adding the same children
                // twice.
                parent.garnish = new ArrayList<>();
                if (parent != null) {
                    required.add(parent);
                }
            } else if (onlySelected) { // 只取已选中的
                if (garnish.garnishCount > 0 && garnish.isSelect) {
                    parent.garnish.add(garnish);
                }
            } else {
                parent.garnish.add(garnish);  // 全部
            }
        }
        results.add(required);

        // 可选的配菜
        List<Garnish> optionalGarnishes = (List<Garnish>) sections.get(3);
        List<Garnish> extend = new ArrayList<>();
        for (Garnish optional : optionalGarnishes) {
            if (onlySelected) {
                if (optional.isSelect) {
                    extend.add(optional);
                    List<Garnish> selectedChilds = new ArrayList<>();
                    List<Garnish> optops = optional.garnish;
                    for (Garnish optop : optops) {
                        if (optop.isSelect) {
                            selectedChilds.add(optop);
                        }
                    }
                    optional.garnish = selectedChilds;
                }
            } else {
                // Without onlySelected, extra groups are returned with their child lists
                // untouched.
                extend.add(optional);
            }
        }
        results.add(extend);
        return results;
    }
}
