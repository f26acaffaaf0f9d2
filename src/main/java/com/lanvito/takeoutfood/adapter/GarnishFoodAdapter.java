/*
 * Drives a dish customization list as a two-section sticky-header adapter. Section 0 holds the
 * required option groups, flattened into title rows followed by their single- or multi-choice
 * rows. Section 1 holds the optional groups, each shown with its own nested list. The constructor
 * flattens the required groups and restores the picks already held in dishes.selectedGarnishs into
 * the rows and into two maps keyed by sub-choice id; the section-0 click handlers keep these maps
 * in step to allow one pick per single-choice sub group and to cap each multi-choice sub group.
 * Count changes recompute the current and original totals and pass them to the TotalPriceListener
 * when one is set, and isValidSelection and collectGarnishes regroup the flat rows into parent
 * lists for checking and output.
 */
package com.lanvito.takeoutfood.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.DishesInfo;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.libs.stickyheaders.StickyHeaderAdapter2;
import com.lanvito.takeoutfood.listener.GarnishSelectListener;
import com.lanvito.takeoutfood.listener.TotalPriceListener;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TextHelper;
import com.lanvito.takeoutfood.widget.BuilderDialog;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Items in both sections are Garnish objects, and a position within a section indexes straight
 * into sections.get(section), so sections must keep exactly the two lists built in the
 * constructor, in that order.
 */
public class GarnishFoodAdapter extends StickyHeaderAdapter2{
    Context context;
    private DishesInfo dishes;
    /**
     * Index 0 is the flattened required list and index 1 the optional groups;
     * getChildItemViewType, both price methods and collectGarnishes read these two indices
     * directly.
     */
    private List<List<? extends Object>> sections=new ArrayList<>();
    /**
     * View-type codes returned by getChildItemViewType and matched in onCreateChildViewHolder and
     * onBindChildViewHolder; they must stay distinct, and any other value makes
     * onCreateChildViewHolder throw.
     */
    private static int ITEM_TYPE_SINGLE_CHOICE =1;//特殊单选
    private static int ITEM_TYPE_MULTIPLE_CHOICE =2;//特殊多选
    private static int ITEM_TYPE_OPTIONAL =3;//可选多个不同类目
    private static int ITEM_TYPE_TITLE =4;//分类标题

    /**
     * Maps a single-choice sub group's subChoiceId to the choiceId picked in it, so there is one
     * entry per sub group; the row click handler reads it to ignore re-clicks and replaces the
     * entry when another row is picked.
     */
    private Map<String,String> selectedSubChoices=new HashMap<>();
    /**
     * Maps a multi-choice sub group's subChoiceId to the summed garnishCount of its rows; only
     * groups with subchooseMax above 0 are tracked, and binding disables the add button on every
     * row of a group once its sum reaches that cap.
     */
    private Map<String,Integer> subChoiceCounts=new HashMap<>();
    private TotalPriceListener totalPriceListener;
    //可选类目组件被选中的回调
    private GarnishSelectListener optionalGarnishListener;
    //构造函数
    public GarnishFoodAdapter(Context context, List<Garnish> garnishes, List<Garnish> optionalGarnishes, DishesInfo dishes){
        this.context=context;
        this.dishes=dishes;
        //处理后的Garnishes
        List<Garnish> dealedGarnishes= flattenGarnishes(garnishes);
        //先将订单中的单选\多选类目组件赋值与原始组件中
        if(!LocaleUtils.isEmptyList(dishes.selectedGarnishs)){
                    // Matches rows to earlier picks by parsing both choiceIds as integers, so "07"
                    // and "7" match and a non-numeric id throws NumberFormatException; sold-out
                    // rows are never restored.
                    for(Garnish s:dealedGarnishes){
                        for(Garnish d: dishes.selectedGarnishs){
                            if(Integer.parseInt(s.choiceId)==Integer.parseInt(d.choiceId) && s.soldout!=1){
                                s.isSelect=true;
                                s.garnishCount=d.garnishCount;
                                //二级是类目单选
                                if(s.subisSingeselect==0){
                                    //放入集合检查重复选择
                                    selectedSubChoices.put(s.subChoiceId,s.choiceId);

                                    //二级类目多选
                                }else if(s.subisSingeselect==1 && s.subchooseMax>0){
                                    // Sums restored counts per sub group; for example, two
                                    // restored rows of sub group S with counts 1 and 2 leave S
                                    // mapped to 3.
                                    String subChioceID=s.subChoiceId;
                                    if(subChoiceCounts.containsKey(subChioceID)){
                                        subChoiceCounts.put(subChioceID, subChoiceCounts.get(subChioceID)+s.garnishCount);
                                    }else{
                                        subChoiceCounts.put(subChioceID,s.garnishCount);
                                    }
                                }
                            }
                        }
                    }

        }
        // Copies only the list, so the optional groups remain the caller's Garnish objects and
        // later count changes show up in them.
        List<Garnish> newOptionalGarnishes =copyGarnishes(optionalGarnishes);

        // Order matters here: section index 0 must be the required rows and index 1 the optional
        // groups.
        sections.add(dealedGarnishes);
        sections.add(newOptionalGarnishes);

        imageUrls=dishes.imageUrls;
    }

    /**
     * Turns groups into one list where each title row (isFather) is followed by its children; for
     * example, A[a1,a2] and B[b1] become A,a1,a2,B,b1, with a2.isLast true and b1.isLast false.
     * Each group's garnish list is set to null, so children are found only by position until
     * collectGarnishes rebuilds the lists, and the input objects are changed in place.
     */
    private List<Garnish> flattenGarnishes(List<Garnish> originGarnishes){
        List<Garnish> outList= new ArrayList<>();

        if(originGarnishes!=null && originGarnishes.size()!=0){
            //标记分类标题，并把其子规格平铺在标题之后
            for(Garnish g:originGarnishes){
                g.isFather=true;
                outList.add(g);
                // Marks a group's last child so its row draws a separator line before the next
                // group.
                if(g.garnish!=null &&!g.garnish.isEmpty()){
                    (g.garnish.get(g.garnish.size()-1)).isLast=true;
                    outList.addAll(g.garnish);
                }
                g.garnish=null;
            }
            // The final row of the section never gets the separator; if the last group has no
            // children, this clears the flag on its title row, which the title binding does not
            // read.
            outList.get(outList.size()-1).isLast=false;

        }
        return outList;
    }

    //添加可选类目组件回调接口
    public void setOptionalGarnishListener(GarnishSelectListener optionalGarnishListener){
        this.optionalGarnishListener=optionalGarnishListener;
    }
    /**
     * Replaces only section 1 with a copy of the new list and redraws every row; the required rows
     * and both choice maps keep their state, and null gives an empty optional section whose header
     * parts are then hidden.
     */
    public void replaceOptionalGarnishes(List<Garnish> newOptionalGarnishes) {
        List<Garnish> dealedNewOptionalGarnishes =copyGarnishes(newOptionalGarnishes);
        sections.set(sections.size() - 1,  dealedNewOptionalGarnishes);
        notifyAllSectionsChanged();
    }
    public void setTotalPriceListener(TotalPriceListener totalPriceListener){
        this.totalPriceListener=totalPriceListener;
    }
    /**
     * Raises the dish count by one, capped at maxQuantity when that is above 0, while 0 or less
     * means no cap. With count 2 and max 3 the count becomes 3 and the add button hides; pressing
     * at 3 keeps 3. The minus button is shown again after every press and the totals are pushed.
     */
    public void increaseCount(ImageView ivAdd, ImageView ivMinus, TextView tvCount) {
        int currentCount = dishes.count;
        int max = dishes.maxQuantity;
        if (max > 0) {
            currentCount++;
            if (currentCount >= max) {
                currentCount = max;
                ivAdd.setVisibility(View.GONE);
            } else {
                dishes.count = currentCount;
            }
        } else {
            dishes.count = ++currentCount;
        }

        dishes.count = currentCount;
        ivMinus.setVisibility(View.VISIBLE);
        tvCount.setText(String.valueOf(dishes.count));

        if(totalPriceListener!=null){
            totalPriceListener.onTotalPriceResultListener(getTotalPrice(),getOriginalTotalPrice());
        }
    }
    /**
     * Lowers the dish count by one without going below minQuantity when that is 0 or more. The
     * minus button hides when the count reaches the minimum or 1; with min 0, count 2 becomes 1
     * and minus hides. With a negative min, only the rule at 1 stops further presses. The add
     * button is shown again every time.
     */
    public void decreaseCount(ImageView ivAdd, ImageView ivMinus, TextView tvCount) {
        int currentCount = dishes.count;
        int min = dishes.minQuantity;
        if(min>=0){
            currentCount--;
            if (currentCount <= min) {
                currentCount = min;
                ivMinus.setVisibility(View.GONE);
            } else {
                if(currentCount==1){
                    ivMinus.setVisibility(View.GONE);
                }
                dishes.count = currentCount;
            }
        }else{
            currentCount--;
            if(currentCount==1){
                ivMinus.setVisibility(View.GONE);
            }
            dishes.count = currentCount;
        }

        dishes.count = currentCount;
        ivAdd.setVisibility(View.VISIBLE);
        tvCount.setText(String.valueOf(dishes.count));

        if(totalPriceListener!=null){
            totalPriceListener.onTotalPriceResultListener(getTotalPrice(),getOriginalTotalPrice());
        }
    }

    /**
     * 图片集合
     */
    private final List<String> imageUrls;

    public int getCount() {
        return dishes.count;
    }

    /**
     * 获取全部规格,按分类标题分组
     * @return List<List<Garnish>>
     *            第一个集合为必选的单选,多选规格,
     *            第二个集合为可选规格
     *
     */
    public List<List<Garnish>> getSelectedGarnishes() {
        // Rebuilds every child list from the flat rows, so the returned groups are the adapter's
        // own objects, and their garnish lists are replaced on each call.
        return collectGarnishes(false);
    }

    //派发不同子控件的视图类型,以视图类型的不同来展示不同样式的视图
    @Override
    public int getChildItemViewType(int section, int position) {
        // A section-0 row's type comes from its own flags: a title row first, then
        // subisSingeselect 0 for single choice and 1 for multiple choice. Any other value, an
        // empty section, or a section index other than 0 or 1 falls back to the title type.
        if (section==0){
            List<? extends Object> list=sections.get(section);
            if (!list.isEmpty()){
                //得到当前位置的类目组件,用于判断是普通的类目还是分类标题
                Garnish garnish=(Garnish)list.get(position);
                if (garnish.isFather){
                    return ITEM_TYPE_TITLE;
                }
                //得到类目组件是单选还是多选
                int singleChoose=garnish.subisSingeselect;
                if (singleChoose==0){
                    return ITEM_TYPE_SINGLE_CHOICE;
                }else if (singleChoose==1){
                    return ITEM_TYPE_MULTIPLE_CHOICE;
                }
            }
        }else if (section==1){
            return ITEM_TYPE_OPTIONAL;
        }
        return ITEM_TYPE_TITLE;
    }

    //按原价计算的总价钱
    public float getOriginalTotalPrice(){
        // Computes the same sum as getTotalPrice but with originalPrice: a selected single-choice
        // row adds its price once, other rows add count times price, optional sub-items add count
        // times price, and the dish base price is added before multiplying by the dish count.
        float tempPrice1=0f;
        List<? extends Object> singleOrMutipleGarnishes=sections.get(0);
        if(!singleOrMutipleGarnishes.isEmpty()){
            for (Garnish g : (List<Garnish>) singleOrMutipleGarnishes) {
                if(!g.isFather){
                    // A single-choice row counts once whatever its garnishCount is; title rows
                    // never add anything.
                    if(g.subisSingeselect==0){
                        if(g.isSelect){
                            tempPrice1+=g.garnishPrice;
                        }
                    }else{
                        //二级是多选
                        if(g.garnishCount>0){
                            tempPrice1=tempPrice1+g.garnishCount*g.garnishPrice;
                        }
                    }
                }
            }
        }
        List<? extends Object> multipleGarnishes=sections.get(1);
        if(!multipleGarnishes.isEmpty()){
            for(Garnish m:(List<Garnish>)multipleGarnishes){
                // Reads each optional group's nested list directly, so every group in section 1
                // needs a non-null garnish list here.
                for(Garnish g:m.garnish){
                    if(g.garnishCount>0){
                        tempPrice1+=g.garnishCount*g.garnishPrice;
                    }
                }
            }
        }
        return (tempPrice1+dishes.originalPrice)*dishes.count;
    }
    /**
     * For example, unitPrice 20, a selected single choice at 3, a multi-choice row at 2 × 1.5 and
     * an optional sub-item at 1 × 4 give a garnish sum of 10, so with dish count 2 the result is
     * (10 + 20) × 2 = 60.
     */
    public float getTotalPrice() {
        float tempPrice1=0f;
        List<? extends Object> singleOrMutipleGarnishes=sections.get(0);
        if(!singleOrMutipleGarnishes.isEmpty()){
            for (Garnish g : (List<Garnish>) singleOrMutipleGarnishes) {
                if(!g.isFather){
                    if(g.subisSingeselect==0){
                        if(g.isSelect){
                            tempPrice1+=g.garnishPrice;
                        }
                    }else{
                        //二级是多选
                        if(g.garnishCount>0){
                            tempPrice1=tempPrice1+g.garnishCount*g.garnishPrice;
                        }
                    }
                }
            }
        }
        List<? extends Object> multipleGarnishes=sections.get(1);
        if(!multipleGarnishes.isEmpty()){
            for(Garnish m:(List<Garnish>)multipleGarnishes){
                for(Garnish g:m.garnish){
                    if(g.garnishCount>0){
                        tempPrice1+=g.garnishCount*g.garnishPrice;
                    }
                }
            }
        }
        return (tempPrice1+dishes.unitPrice)*dishes.count;
    }
    //是否正确的选择
    public boolean isValidSelection() {
        // Treats every group in section 0 as required. It fails on the first group with no
        // selected child, then on the first group whose children's counts sum below the first
        // child's subchooseMin, and shows a dialog either way. For example, subchooseMin 2 with
        // child counts 1 and 0 sums to 1, so it shows the minimum message and returns false.
        List<? extends Object> SingleOrMutilSelectionGarnish=sections.get(0);
        if (SingleOrMutilSelectionGarnish.isEmpty()) return true;
            //得到原始的所有的规格数据,都被重新放进去了
            List<List<Garnish>> allSelectedGarnishes=getSelectedGarnishes();
            List<Garnish> selectedGarnishes=allSelectedGarnishes.get(0);

            if (selectedGarnishes == null || selectedGarnishes.isEmpty()) {
                return true;
            }

            // Recomputes each group's isSelect from its children, overwriting any earlier value; a
            // group with no children stays unselected and so always fails the check below.
            for(Garnish gs : selectedGarnishes){
                gs.isSelect=false;
                for(Garnish s : gs.garnish){
                    //boolean判断单选数组这里面所有选择的的二级数据,有任意一条为true，表示选中了这个分类下的数据
                    //也就是说只要选中了那么所有都是true
                    if(s.isSelect){
                        gs.isSelect=true;
                        break;
                    }
                }
            }

            for (Garnish garnish : selectedGarnishes) {
                if (!garnish.isSelect){
                    String hint= context.getString(R.string.dishes_garnishes_choose);
                    // Puts the group name on one line and the hint below it; only the hint text is
                    // passed to TextHelper to be sized at 12.
                    Spannable spannable= TextHelper.buildSizeSpannable(garnish.name+ "\n" +hint,hint,12);
                    new  BuilderDialog.Builder(context).setItemBtnText(context.getString(R.string.ok))
                            .setMessage(spannable).setMsgTextSize(15).build().showDialog();
                    return false;
                }else{
                    //对二级规格的最小数量进行判断
                    int garnishesCount= 0;
                    List<Garnish> mutipleGarnish=garnish.garnish;
                    if(mutipleGarnish!=null && !mutipleGarnish.isEmpty()){
                        for(Garnish g:garnish.garnish){
                            garnishesCount+= g.garnishCount;
                        }
                        // The minimum is read from the first child only, so the children of a
                        // group are expected to share it; 0 means no minimum.
                        int subchooseMin=garnish.garnish.get(0).subchooseMin;
                        if(subchooseMin!= 0 && subchooseMin> garnishesCount){
                            String hint=garnish.name+context.getString(R.string.dishes_min_choose)+subchooseMin+context.getString(R.string.dishes_piece);
                            new  BuilderDialog.Builder(context).setItemBtnText(context.getString(R.string.ok))
                                    .setMessage(hint).build().showDialog();
                            return false;
                        }
                    }
                }
            }
        return true;
    }

    @Override
    public int getSectionCount() {
        return sections != null ? sections.size() : 0;
    }

    @Override
    public int getChildCount(int section) {
        List<? extends Object> items = sections.get(section);
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean hasStickyHeader(int section) {
        // Both sections ask for a header; an empty section still gets one, but
        // onBindHeaderViewHolder hides its parts.
        return true;
    }
    //--------------------------设置分类标题的显示隐藏------------------------------------------
    @Override
    public void onBindHeaderViewHolder(final HeaderViewHolder viewHolder, int section, int headerPosition) {
        final GarnishHeaderViewHolder headerVH = (GarnishHeaderViewHolder) viewHolder;
        List sectionsItem=sections.get(section);
        // An empty section hides the title and side lines, while the header view itself and
        // mStickyHeaderLine are left as they are.
        if (sectionsItem.isEmpty()){
            setHeaderVisible(headerVH,false);
        }else {
            if (section==0){
                setHeaderVisible(headerVH,true);
                headerVH.mTvStickyHeaderCategoryName.setText(context.getString(R.string.dishes_add_garnish));
            }else if (section==1){
                setHeaderVisible(headerVH,true);
                headerVH.mTvStickyHeaderCategoryName.setText(context.getString(R.string.dishes_optional_garnish));
            }
        }
    }

    /**
     * Toggles the side lines and the title together using GONE, so the hidden parts take no space;
     * mStickyHeaderLine is not touched.
     */
    private void setHeaderVisible(GarnishHeaderViewHolder headerVH,boolean visible){
        int visible1= visible? View.VISIBLE:View.GONE;
        headerVH.mViewLeft.setVisibility(visible1);
        headerVH.mViewRight.setVisibility(visible1);
        headerVH.mTvStickyHeaderCategoryName.setVisibility(visible1);
    }
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.sticky_header_layout, parent, false);
        return new GarnishHeaderViewHolder(view);
    }
    //----------------------------------重写ItemType-----------------------------------------
    @Override
    public ItemViewHolder onCreateChildViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each type gets its own layout; an unknown code throws instead of returning a holder of
        // the wrong class, because onBindChildViewHolder casts by the same code.
        if (itemType==ITEM_TYPE_SINGLE_CHOICE){
            View view=inflater.inflate(R.layout.item_require_single_choice,parent,false);
            return new RequireSingleItemViewHolder(view);
        }else if (itemType==ITEM_TYPE_MULTIPLE_CHOICE){
            View view=inflater.inflate(R.layout.item_require_multiple_choice,parent,false);
            return new RequireMultipleChoiceItemViewHolder(view);
        }else if (itemType==ITEM_TYPE_OPTIONAL){
            View view=inflater.inflate(R.layout.item_optional_garnish,parent,false);
            return new OptionalItemViewHolder(view);
        }else if (itemType==ITEM_TYPE_TITLE){
            View view=inflater.inflate(R.layout.item_layout_category_name,parent,false);
            return new TitleItemViewHolder(view);
        }else {
            throw new IllegalArgumentException("Unrecognized itemType: " + itemType);
        }
    }
    @Override
    public void onBindChildViewHolder(ItemViewHolder viewHolder, int section, int position, int itemType) {
        // Rows are looked up by position in the raw section list, so a section-0 position indexes
        // the flat list of title and choice rows.
        final List sectionList=sections.get(section);
        if (itemType==ITEM_TYPE_SINGLE_CHOICE){
            final RequireSingleItemViewHolder needSelectedVH=(RequireSingleItemViewHolder) viewHolder;
            final Garnish garnish=(Garnish)sectionList.get(position);
            // The last child of a group shows a separator line; holders are reused, so both
            // branches set the visibility.
            if (garnish.isLast) {
                needSelectedVH.mSingleChoiceLine.setVisibility(View.VISIBLE);
            } else {
                needSelectedVH.mSingleChoiceLine.setVisibility(View.GONE);
            }

            // Pushes the totals on every bind when the dish had earlier picks, and this call has
            // no null check, so setTotalPriceListener must be called before such a dish's list is
            // shown.
            if(!LocaleUtils.isEmptyList(dishes.selectedGarnishs)){
                totalPriceListener.onTotalPriceResultListener(getTotalPrice(),getOriginalTotalPrice());
            }
            bindSingleGarnish(needSelectedVH.mRelativeItemGarnish,needSelectedVH.mTvItemGarnish,needSelectedVH.mIvItemGarnish,garnish);
            needSelectedVH.mRelativeItemGarnish.setOnClickListener(v->{
                MobclickAgent.onEvent(context,"RestDetailSubchoiceAddChoice",garnish.subname);
                //判断当前的二级规格是否被选中
                if(selectedSubChoices.containsKey(garnish.subChoiceId)){
                    String tempChoiceId=selectedSubChoices.get(garnish.subChoiceId);
                    if(!TextUtils.isEmpty(tempChoiceId)&&TextUtils.equals(tempChoiceId,garnish.choiceId)){
                        //被选中,不做处理
                        return;
                    }
                }
                //没有被选中或者选中不相等,去除其他相同二级规格的规格
                for(Object old : sectionList){
                    if(old instanceof Garnish){
                        Garnish g =(Garnish)old;
                        if(g.subisSingeselect==0 && g!=garnish){
                            if(TextUtils.equals(g.subChoiceId,garnish.subChoiceId)){
                                g.isSelect=false;
                                g.garnishCount=0;
                            }
                        }
                    }
                }

                //选中单选
                if(garnish.subisSingeselect==0){
                    //判断当前选中的规格有没有被选中
                    if(garnish.isSelect){
                        // Reached only when the row is selected but is not the one recorded in
                        // selectedSubChoices; the row is then cleared along with its group's
                        // entry.
                        garnish.isSelect=false;
                        garnish.garnishCount=0;
                        //清除已经选择的规格
                        if(selectedSubChoices.containsKey(garnish.subChoiceId)){
                            selectedSubChoices.remove(garnish.subChoiceId);
                        }
                    }else {
                        //选中新的规格
                        selectedSubChoices.put(garnish.subChoiceId, garnish.choiceId);
                        // A selected single choice carries count 1, which isValidSelection's
                        // minimum check then adds up.
                        garnish.isSelect=true;
                        garnish.garnishCount=1;
                    }
                    // Redraws every row, because the loop above may have cleared rows whose views
                    // sit elsewhere in the list.
                    notifyAllSectionsChanged();
                    //传递原始的总价钱和现在的
                    if(totalPriceListener!=null){
                        totalPriceListener.onTotalPriceResultListener(getTotalPrice(),getOriginalTotalPrice());
                    }
                }
            });
        }else if (itemType==ITEM_TYPE_MULTIPLE_CHOICE){
            final Garnish garnish=(Garnish)sectionList.get(position);
            final RequireMultipleChoiceItemViewHolder needMultipleSelectedVH=(RequireMultipleChoiceItemViewHolder) viewHolder;

            //已达到最大可选数量时,加号不可点击
            if(!LocaleUtils.isEmptyList(dishes.selectedGarnishs)){
                // With earlier picks, a row whose count has already reached its own chooseMax
                // starts with the add button disabled; the totals are pushed on each bind here
                // too, but only when a listener is set.
                if(garnish.chooseMax>0 ){
                    if(garnish.garnishCount!=0 && garnish.garnishCount>=garnish.chooseMax) {
                        setAddButtonEnabled(needMultipleSelectedVH, false);
                    }
                }
                //计算总价钱和原始总价钱
                if(totalPriceListener!=null){
                    totalPriceListener.onTotalPriceResultListener(getTotalPrice(),getOriginalTotalPrice());
                }
            }

            needMultipleSelectedVH.mTvItemGarnishName.setText(garnish.name);
            needMultipleSelectedVH.mTvItemAddPrice.setText(" + ¥ "+ TextHelper.formatDecimal(garnish.garnishPrice));
            // INVISIBLE keeps the count and minus in their layout space when the count is 0.
            if(garnish.garnishCount==0){
                needMultipleSelectedVH.mTvItemCount.setVisibility(View.INVISIBLE);
                needMultipleSelectedVH.mIvItemMinus.setVisibility(View.INVISIBLE);
            }else{
                needMultipleSelectedVH.mTvItemCount.setVisibility(View.VISIBLE);
                needMultipleSelectedVH.mIvItemMinus.setVisibility(View.VISIBLE);
                needMultipleSelectedVH.mTvItemCount.setText(String.valueOf(garnish.garnishCount));
            }
            if (garnish.isLast){
                needMultipleSelectedVH.mViewLine.setVisibility(View.VISIBLE);
            }else {
                needMultipleSelectedVH.mViewLine.setVisibility(View.GONE);
            }
            // Decides the add button in this order: a sub group total at subchooseMax disables it
            // on every row of the group, even rows at 0; otherwise the row's own count at
            // chooseMax disables it; otherwise it is enabled unless the row is sold out. For
            // example, subchooseMax 3 with rows at 2 and 1 disables add on every row sharing that
            // subChoiceId.
            if(!subChoiceCounts.isEmpty()){
                //判断当前二级规格是否已经有规格被选中
                if(subChoiceCounts.containsKey(garnish.subChoiceId)){
                    int tempCount=subChoiceCounts.get(garnish.subChoiceId);
                    if(garnish.subchooseMax>0 && tempCount>=garnish.subchooseMax){
                        setAddButtonEnabled(needMultipleSelectedVH,false);
                        //当前规格不能再选择
                    }else{
                        if(garnish.chooseMax>0 && garnish.garnishCount!=0 &&garnish.garnishCount>=garnish.chooseMax){
                            setAddButtonEnabled(needMultipleSelectedVH,false);
                            //当前规格不能再选了
                        }else if(garnish.soldout != 1){
                            setAddButtonEnabled(needMultipleSelectedVH,true);
                            //任意点击都可以
                        }
                    }
                }else if(garnish.soldout != 1){
                    setAddButtonEnabled(needMultipleSelectedVH,true);
                }
            }else if(garnish.chooseMax>0 && garnish.garnishCount>=garnish.chooseMax){
                setAddButtonEnabled(needMultipleSelectedVH,false);
            }else if(garnish.soldout != 1){
                setAddButtonEnabled(needMultipleSelectedVH,true);
            }
            //设置规格名字显示
            bindGarnishName(needMultipleSelectedVH.mTvItemGarnishName,needMultipleSelectedVH.mIvItemAdd,garnish);

            // Adds one without checking the limits itself, relying on the add button being
            // disabled at the limits. For example, with chooseMax 2, count 1 becomes 2 and add is
            // disabled on this row.
            needMultipleSelectedVH.mIvItemAdd.setOnClickListener(v->{
                MobclickAgent.onEvent(context,"RestDetailSubchoiceAddChoice",garnish.subname);
                int currentCount=garnish.garnishCount;
                needMultipleSelectedVH.mTvItemCount.setText(String.valueOf(++currentCount));
                garnish.garnishCount=currentCount;

                needMultipleSelectedVH.mIvItemMinus.setVisibility(View.VISIBLE);
                needMultipleSelectedVH.mTvItemCount.setVisibility(View.VISIBLE);
                garnish.isSelect=true;

                int max=garnish.chooseMax;
                if(max>0 && currentCount!=0 && currentCount>=max ){
                    setAddButtonEnabled(needMultipleSelectedVH,false);
                    //当前规格已经不能增加选择了
                }

                //二级规格的最大可选数量
                int subMax=garnish.subchooseMax;
                // Only sub groups with a cap are counted; when the total reaches the cap, every
                // row is redrawn so that binding disables the add button on each row of the group.
                if(subMax>0){
                    String subIdTemp=garnish.subChoiceId;
                    //增加当前二级规格的产品被选择的总数
                    if(subChoiceCounts.containsKey(subIdTemp)){
                        int tempCount=subChoiceCounts.get(subIdTemp);
                        subChoiceCounts.put(subIdTemp,(tempCount+1));
                    }else{
                        subChoiceCounts.put(subIdTemp,1);
                    }
                    int newValueTemp=subChoiceCounts.get(subIdTemp);
                    if(newValueTemp>=subMax){
                        //当前二级规格的全部产品都已经不能增加选择了
                        notifyAllSectionsChanged();
                    }
                }
                //计算总价格
                if(totalPriceListener!=null){
                    totalPriceListener.onTotalPriceResultListener(getTotalPrice(),getOriginalTotalPrice());
                }
            });
            // Removes one; at 0 the row hides its count and minus and becomes unselected, and the
            // hidden minus then takes no more clicks.
            needMultipleSelectedVH.mIvItemMinus.setOnClickListener(v->{
                MobclickAgent.onEvent(context,"RestDetailSubchoiceAddChoice",garnish.subname);
                int currentCount=garnish.garnishCount;
                needMultipleSelectedVH.mTvItemCount.setText(String.valueOf(--currentCount));
                garnish.garnishCount=currentCount;

                if(currentCount<=0){
                    needMultipleSelectedVH.mIvItemMinus.setVisibility(View.INVISIBLE);
                    needMultipleSelectedVH.mTvItemCount.setVisibility(View.INVISIBLE);
                    garnish.isSelect=false;
                }

                int max=garnish.chooseMax;
                // Re-enables add unless the row is still at or above chooseMax.
                if(max>0){
                    if(currentCount!=0 && currentCount>=max){
                        setAddButtonEnabled(needMultipleSelectedVH,false);
                        //当前规格已经不能增加选择了
                    }else{
                        setAddButtonEnabled(needMultipleSelectedVH,true);
                        //当前规格可以继续增加
                    }
                }

                int subMax=garnish.subchooseMax;//二级规格的最大可选数量
                if(subMax>0){
                    String subIdTemp=garnish.subChoiceId;
                    //减少当前二级规格的产品被选择的总数
                    if(!subChoiceCounts.isEmpty() && subChoiceCounts.containsKey(subIdTemp)){
                        int tempCount=subChoiceCounts.get(subIdTemp);
                        subChoiceCounts.put(subIdTemp,(tempCount-1));
                    }
                    // Redraws every row only when the total has just fallen below the cap or
                    // reached 0; with cap 3, going from 3 to 2 redraws so sibling rows re-enable
                    // add, while going from 2 to 1 updates only this row.
                    int newValueTemp=subChoiceCounts.get(subIdTemp);
                    //减少之后,刚低于最大可选数量或已全部取消时刷新

                    if(subMax>newValueTemp && (subMax-newValueTemp==1 || newValueTemp==0)){
                        //当前二级规格可以继续有产品的增加
                        notifyAllSectionsChanged();
                    }
                }
                if(totalPriceListener!=null){
                    totalPriceListener.onTotalPriceResultListener(getTotalPrice(),getOriginalTotalPrice());
                }});
        }else if (itemType==ITEM_TYPE_OPTIONAL){
            final Garnish garnish=(Garnish)sectionList.get(position);
            OptionalItemViewHolder optionalVH=(OptionalItemViewHolder) viewHolder;
            optionalVH.mTvItemGarnishName.setText(garnish.name);

            List<Garnish> choiceGarnish=garnish.garnish;
            if(!LocaleUtils.isEmptyList(choiceGarnish)){
                // Sorts the group's own sub-item list in place with Garnish.compareTo on each
                // bind, so the nested adapter and later price sums see that order.
                Collections.sort(choiceGarnish,(g2, g1) -> g2.compareTo(g1));

                //看一下类目组件是单选还是多选
                int singleChoose=garnish.isSingeselect;
                // Each bind creates a new nested adapter for the group: isSingeselect 0 gives a
                // single-choice list and 1 a multi-choice list, while any other value leaves
                // whatever adapter the reused nested list already has.
                if(singleChoose==0){
                    final SingleChoiceGarnishAdapter adapter=new SingleChoiceGarnishAdapter(context,choiceGarnish);
                    optionalVH.mRvChoiceGarnish.setAdapter(adapter);
                    adapter.setSelectionListener(new GarnishSingleChoiceListener(this,garnish,position));
                }else if (singleChoose==1){
                    final MultipleChoicesAdapter adapter=new MultipleChoicesAdapter(context,choiceGarnish);
                    optionalVH.mRvChoiceGarnish.setAdapter(adapter);
                    adapter.setOnGarnishListChangedListener(new GarnishMultipleChoiceListener(this,garnish,position));
                }
            }
            // Builds a ';'-joined summary of sub-items with a count above 0 (for example, a=1,
            // b=0, c=2 gives "a;c") and sets the group's isSelect from it, which
            // collectGarnishes(true) uses to keep the group. With no sub-items, the summary and
            // isSelect are left unchanged.
            if(choiceGarnish!=null && choiceGarnish.size()>0){
                StringBuffer selectedInfo=new StringBuffer();
                for(Garnish g :choiceGarnish){
                    if(g.garnishCount>0){
                        selectedInfo.append(g.name +";");
                        float price=g.garnishPrice;
                    }
                }
                if(!TextUtils.isEmpty(selectedInfo)){
                    // Drops the trailing ';' that follows the last name.
                    String name=selectedInfo.substring(0,selectedInfo.length()-1);
                    optionalVH.mTvItemAddGarnish.setVisibility(View.VISIBLE);
                    optionalVH.mTvItemAddGarnish.setText(name);
                    garnish.isSelect=true;
                }else{
                    optionalVH.mTvItemAddGarnish.setText("");
                    optionalVH.mTvItemAddGarnish.setVisibility(View.GONE);
                    garnish.isSelect=false;
                }
            }
        }else if (itemType==ITEM_TYPE_TITLE){
            Garnish garnish=(Garnish)sectionList.get(position);
            StringBuffer sb=new StringBuffer(garnish.name);
            // Appends a minimum note only when chooseMin is above 0, built from the name, '(', the
            // min string, the number, the piece string and ')'.
            if (garnish.chooseMin>0){
                sb.append("(");
                sb.append(context.getString(R.string.dishes_min_choose));
                sb.append(garnish.chooseMin);
                sb.append(context.getString(R.string.dishes_piece));
                sb.append(")");
            }
            TitleItemViewHolder titleVH=(TitleItemViewHolder)viewHolder;
            titleVH.mTvItemGarnishName.setText(sb);
        }
    }

    /**
     * Forwards the given view to the base adapter's onAttachedToRecyclerView and does nothing
     * else.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);


    }

    /**
     * 设置多选类目组件加号背景和是否可选
     * @param isEnable
     */
    private void setAddButtonEnabled(RequireMultipleChoiceItemViewHolder vh,boolean isEnable){
        //设置加号按钮是否可用
        if(isEnable){
            vh.mIvItemAdd.setEnabled(true);
            vh.mIvItemAdd.setImageAlpha(255);
        }else{
            // Disabled add buttons also drop to an image alpha of 100 out of 255 so they look
            // faded, and enabling restores the full 255.
            vh.mIvItemAdd.setEnabled(false);
            vh.mIvItemAdd.setImageAlpha(100);
        }
    }

    /**
     * 绑定单选类目
     * @param layout
     * @param textView
     * @param imageView
     */
    private void bindSingleGarnish(RelativeLayout layout, TextView textView, ImageView imageView, Garnish garnish){
        //根据当前规格是否售完来设置显示
        if(garnish.soldout == 1){
            // A disabled row ignores clicks, so a sold-out single choice cannot be picked, and the
            // sold-out label replaces the price.
            layout.setEnabled(false);
            imageView.setImageResource(R.drawable.ic_item_unclickable);
            //类目组件名称(已售完)
            textView.setText(new StringBuilder(garnish.name).append("(").append(context.getString(R.string.dishes_new_sold_out))
                    .append(")"));
        }else{
            layout.setEnabled(true);
            textView.setText(garnish.name+"( + ¥ "+TextHelper.formatDecimal(garnish.garnishPrice)+")");
            // The check image follows isSelect, which the click handler and the constructor set.
            if(garnish.isSelect){
                imageView.setImageResource(R.drawable.ic_item_selected_yellow);
            }else{
                imageView.setImageResource(R.drawable.ic_item_unselected);
            }
        }
    }

    /**
     * 绑定多选类目
     * @param textView
     */
    private void bindGarnishName(TextView textView,ImageView imageView,Garnish garnish){
        // Sold-out rows hide the add image but keep its space, and show the sold-out label instead
        // of the plain name.
        if (garnish.soldout == 1) {
            imageView.setVisibility(View.INVISIBLE);
            //类目组件名称(已售完)
            textView.setText(new StringBuilder(garnish.name).append("(").append(context.getString(R.string.dishes_new_sold_out))
                    .append(")"));
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setText(garnish.name);
        }
    }
    /**
     * 按分类整理列表中的规格, finalAdd为true时只保留选中的规格
     * @param finalAdd
     * @return List<List<Garnish>>
     */
    public  List<List<Garnish>> collectGarnishes(boolean finalAdd) {
        // Rebuilds the groups from the flat list: each title row gets a fresh child list and the
        // rows after it join the latest title, so section 0 must start with a title row, which
        // flattenGarnishes ensures. The returned titles are the adapter's own objects, so their
        // garnish lists are replaced on every call.
        List<List<Garnish>> newGarnishes = new ArrayList<>();
        //整理第一部分,必选规格
        List<Garnish> sectionOne = (List<Garnish>) sections.get(0);
        List<Garnish> newSectionOne = new ArrayList<>();
        Garnish parent = null;
        for (Garnish g : sectionOne) {
            if (g.isFather) {
                parent = g;
                parent.garnish = new ArrayList<>();
                if (parent!=null){
                    newSectionOne.add(parent);
                }
            } else {
                //是否只要选择过的类目组件
                if (finalAdd) {
                    // With finalAdd, a required row is kept only when it has a count above 0 and
                    // is selected.
                    if (g.garnishCount > 0 && g.isSelect) {
                        parent.garnish.add(g);
                    }
                } else {
                    parent.garnish.add(g);
                }
            }
        }
        newGarnishes.add(newSectionOne);

        //处理可选规格 section 1
        List<Garnish> sectionTwo = (List<Garnish>) sections.get(1);
        List<Garnish> newSectionTwo = new ArrayList<>();

        for (Garnish g : sectionTwo) {
            //如果只要选择过的类目组件
            if (finalAdd) {
                // With finalAdd, only groups marked selected at bind time are kept, and each kept
                // group's own garnish list is replaced with its selected sub-items, so later binds
                // and price sums of this adapter see only those.
                if (g.isSelect) {
                    newSectionTwo.add(g);
                    List<Garnish> subGarnish = new ArrayList<>();
                    for (Garnish sub : g.garnish) {
                        if (sub.isSelect) {
                            subGarnish.add(sub);
                        }
                    }
                    //修改组件内的单选多选也要保留被选择过的
                    g.garnish = subGarnish;
                }
            } else {
                newSectionTwo.add(g);
            }
        }
        newGarnishes.add(newSectionTwo);
        return newGarnishes;
    }

    /**
     * 复制一份规格列表,为空时返回空列表
     *
     * @param garnishes
     * @return
     */
    private List<Garnish> copyGarnishes(List<Garnish> garnishes){
        // Returns a new list holding the same Garnish objects; null or empty input gives an empty
        // list, so sections never holds null.
        List<Garnish> newGarnishes=new ArrayList<>();
        if(garnishes!=null && !garnishes.isEmpty()){
            newGarnishes.addAll(garnishes);
        }
        return newGarnishes;
    }

    //一级类目组件标题
    class TitleItemViewHolder extends ItemViewHolder{
        @BindView(R.id.tv_item_garnish_name)
        TextView mTvItemGarnishName;
        public TitleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    //必选单选类目组件
    class RequireSingleItemViewHolder extends ItemViewHolder{
        @BindView(R.id.iv_item_garnish)
        ImageView mIvItemGarnish;
        @BindView(R.id.tv_item_garnish)
        TextView mTvItemGarnish;
        @BindView(R.id.single_choice_line)
        View mSingleChoiceLine;
        /**
         * The whole row is the click target, so a tap anywhere on it picks the choice.
         */
        @BindView(R.id.relative_item_garnish)
        RelativeLayout mRelativeItemGarnish;
        public RequireSingleItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    class RequireMultipleChoiceItemViewHolder extends ItemViewHolder{
        @BindView(R.id.tv_item_garnish_name)
        TextView mTvItemGarnishName;
        @BindView(R.id.tv_item_add_price)
        TextView mTvItemAddPrice;
        @BindView(R.id.iv_item_add)
        ImageView mIvItemAdd;
        @BindView(R.id.tv_item_count)
        TextView mTvItemCount;
        @BindView(R.id.iv_item_minus)
        ImageView mIvItemMinus;
        @BindView(R.id.view_line)
        View mViewLine;
        public RequireMultipleChoiceItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    class OptionalItemViewHolder extends ItemViewHolder{
        @BindView(R.id.tv_item_garnish_name)
        TextView mTvItemGarnishName;
        @BindView(R.id.tv_item_add_garnish)
        TextView mTvItemAddGarnish;
        @BindView(R.id.linear_optional_g_garnish)
        LinearLayout mLinearOptionalGGarnish;
        @BindView(R.id.rv_choice_garnish)
        RecyclerView mRvChoiceGarnish;

        public OptionalItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The nested list's layout manager and divider are set once per holder, so each bind
            // only replaces its adapter.
            mRvChoiceGarnish.setLayoutManager(new LinearLayoutManager(context));
            DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_divider));
            mRvChoiceGarnish.addItemDecoration(divider);
        }
    }
    class DishesDescItemViewHolder extends ItemViewHolder{
        @BindView(R.id.tv_item_dishesDesc)
        TextView tvItemDishesDesc;
        protected DishesDescItemViewHolder() {
            super(null);
        }
    }
    class HeaderItemViewHolder extends ItemViewHolder{
        @BindView(R.id.tv_item_dishes_name)
        TextView mTvItemDishesName;
        @BindView(R.id.tv_item_dishes_price)
        TextView mTvItemDishesPrice;
        @BindView(R.id.tv_item_dish_count)
        TextView mTvItemCount;
        @BindView(R.id.tv_original_price)
        TextView mTvOriginalPrice;
        @BindView(R.id.iv_item_dishes_minus)
        ImageView mIvItemMinus;
        @BindView(R.id.iv_item_dishes_add)
        ImageView mIvItemAdd;
        @BindView(R.id.banner_view)
        Banner bannerView;

        protected HeaderItemViewHolder() {
            super(null);
        }
    }
    class GarnishHeaderViewHolder extends HeaderViewHolder{
        @BindView(R.id.tv_sticky_header_category_name)
        TextView mTvStickyHeaderCategoryName;
        @BindView(R.id.sticky_header_line)
        LinearLayout mStickyHeaderLine;
        @BindView(R.id.view_left)
        View mViewLeft;
        @BindView(R.id.view_right)
        View mViewRight;

        public GarnishHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
