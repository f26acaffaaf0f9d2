/*
 * Builds a side-by-side pair of lists from one flat row list. init splits it into group names and
 * the positions of their header rows; the left list shows one row per group and the right list
 * shows every row. Selection flows both ways through selectGroup. A tap on a group scrolls the
 * right list so that group's header is on top. Scrolling the right list maps its first visible row
 * back to a group with groupOf. The adapters exist only after init, and setGridMode rebuilds the
 * right list's layout manager once they do.
 */
package com.lanvito.takeoutfood.widget.linkageRl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder.LinkagePrimaryViewHolder;
import com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.lanvito.takeoutfood.widget.linkageRl.adapter.viewholder.LinkageSecondaryViewHolder;
import com.lanvito.takeoutfood.widget.linkageRl.bean.BaseGroupedItem;
import com.lanvito.takeoutfood.widget.linkageRl.contract.ILinkagePrimaryAdapterConfig;
import com.lanvito.takeoutfood.widget.linkageRl.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Two linked lists side by side: the groups on the left, their items (under group headers) on the
 * right. Tapping a group scrolls the items to its header; scrolling the items selects the group on
 * top. The rows' looks come from the two adapter configs given to init.
 */
public class MyLinkageRecyclerView extends LinearLayout {

    /** addItemDecoration's target: 1 the group list, 2 the item list. */
    public static final int PRIMARY = 1;
    public static final int SECONDARY = 2;

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;

    private final RecyclerView primaryList;
    private final RecyclerView secondaryList;
    /**
     * Index i is group i: its title here, and its header's row in items at the same index of
     * headerPositions, which is filled in ascending order.
     */
    private final List<String> groupNames = new ArrayList<>();
    private final List<Integer> headerPositions = new ArrayList<>();
    /**
     * Every row, headers included, in the order given to init; positions in the item list index it
     * directly.
     */
    private final List<BaseGroupedItem> items = new ArrayList<>();
    private ILinkagePrimaryAdapterConfig primaryConfig;
    private ILinkageSecondaryAdapterConfig secondaryConfig;
    private PrimaryAdapter primaryAdapter;
    private SecondaryAdapter secondaryAdapter;
    /**
     * Group shown as selected on the left, passed as a flag when each group row is bound.
     */
    private int selectedGroup;
    private boolean gridMode;
    private int heightVisibil;

    public MyLinkageRecyclerView(Context context) {
        this(context, null);
    }

    public MyLinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        primaryList = new RecyclerView(context);
        secondaryList = new RecyclerView(context);
        primaryList.setLayoutManager(new LinearLayoutManager(context));
        // The group list starts 100 dp wide; the item list takes the remaining width through
        // weight 1.
        addView(primaryList, new LayoutParams(dp(100), ViewGroup.LayoutParams.MATCH_PARENT));
        addView(secondaryList, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        // Keeps the left selection in step with the group whose rows are at the top of the item
        // list.
        secondaryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    // GridLayoutManager extends LinearLayoutManager, so this also runs in grid
                    // mode; an empty list gives -1.
                    int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    int group = groupOf(first);
                    // groupOf gives -1 for rows before the first header or for an empty list; an
                    // unchanged group skips rebinding the left list.
                    if (group >= 0 && group != selectedGroup) {
                        selectGroup(group);
                    }
                }
            }
        });
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.625, 100 dp is 262.5 + 0.5, so 263 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Fills both lists: headers (isHeader) start groups, the other rows are the items of the last
     * header's group.
     */
    @SuppressWarnings("unchecked")
    public void init(List<? extends BaseGroupedItem> data, ILinkagePrimaryAdapterConfig primaryConfig,
                     ILinkageSecondaryAdapterConfig secondaryConfig) {
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
        // The configs get the context before any adapter is created and asks them for layouts.
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        // Cleared so that calling init again replaces the data instead of appending to it.
        items.clear();
        groupNames.clear();
        headerPositions.clear();
        if (data != null) {
            for (BaseGroupedItem item : data) {
                // E.g. rows [H Fruit, apple, pear, H Veg, leek] give groupNames [Fruit, Veg] and
                // headerPositions [0, 3]; a header's index is taken before the row is added.
                if (item.isHeader) {
                    groupNames.add(item.header);
                    headerPositions.add(items.size());
                }
                items.add(item);
            }
        }
        // Reset because the new data may have fewer groups.
        selectedGroup = 0;
        primaryAdapter = new PrimaryAdapter();
        secondaryAdapter = new SecondaryAdapter();
        primaryList.setAdapter(primaryAdapter);
        // A fresh layout manager on each init, so a gridMode set beforehand takes effect.
        secondaryList.setLayoutManager(createSecondaryLayoutManager());
        secondaryList.setAdapter(secondaryAdapter);
    }

    private RecyclerView.LayoutManager createSecondaryLayoutManager() {
        if (!gridMode || secondaryConfig == null) {
            return new LinearLayoutManager(getContext());
        }
        // A span count below 1 from the config is raised to 1.
        final int spanCount = Math.max(1, secondaryConfig.getSpanCountOfGridMode());
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers fill a whole row of the grid; items take one span each.
                return position < items.size() && items.get(position).isHeader ? spanCount : 1;
            }
        });
        return manager;
    }

    /** Items in a grid (the config's span count, headers across) or in a list. */
    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        // Before init there is nothing to rebuild, and init reads gridMode itself.
        if (secondaryAdapter != null) {
            secondaryList.setLayoutManager(createSecondaryLayoutManager());
            secondaryAdapter.notifyDataSetChanged();
        }
    }

    /** The group list's width in dp. */
    public void setPrimaryWidth(int widthDp) {
        // Not null: the constructor added the list with its own LayoutParams.
        ViewGroup.LayoutParams params = primaryList.getLayoutParams();
        params.width = dp(widthDp);
        primaryList.setLayoutParams(params);
    }

    /** Extra bottom space of the item list, in dp, so its last row can scroll clear of the bottom bar. */
    public void setHeightVisibil(int heightDp) {
        this.heightVisibil = heightDp;
        // Lets rows scroll through the bottom padding instead of being clipped at its edge.
        secondaryList.setClipToPadding(false);
        secondaryList.setPadding(secondaryList.getPaddingLeft(), secondaryList.getPaddingTop(),
                secondaryList.getPaddingRight(), dp(heightDp));
    }

    /**
     * Any value other than PRIMARY goes to the item list.
     */
    public void addItemDecoration(int which, RecyclerView.ItemDecoration decoration) {
        (which == PRIMARY ? primaryList : secondaryList).addItemDecoration(decoration);
    }

    private int groupOf(int itemPosition) {
        int group = -1;
        // The last header at or before the position wins, which relies on headerPositions being
        // ascending. With [0, 3], position 4 gives 1, 2 gives 0 and -1 gives -1.
        for (int i = 0; i < headerPositions.size() && headerPositions.get(i) <= itemPosition; i++) {
            group = i;
        }
        return group;
    }

    private void selectGroup(int group) {
        selectedGroup = group;
        if (primaryAdapter != null) {
            // Rebinds every group row, so both the old and the new selected row redraw.
            primaryAdapter.notifyDataSetChanged();
            primaryList.scrollToPosition(group);
        }
    }

    private class PrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {
        @NonNull
        @Override
        public LinkagePrimaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(primaryConfig.getLayoutId(), parent, false);
            return new LinkagePrimaryViewHolder(view, primaryConfig.getGroupTitleViewId(), primaryConfig.getRootViewId());
        }

        @Override
        public void onBindViewHolder(@NonNull final LinkagePrimaryViewHolder holder, int position) {
            final String title = groupNames.get(position);
            // Selection comes from selectedGroup at bind time and is not kept in the holder.
            primaryConfig.onBindViewHolder(holder, position == selectedGroup, title, position);
            holder.mLayout.setOnClickListener(v -> {
                // The position is read at click time because the bound one can be stale; it is -1
                // while the adapter's data is changing.
                int group = holder.getAdapterPosition();
                if (group < 0) {
                    return;
                }
                selectGroup(group);
                RecyclerView.LayoutManager manager = secondaryList.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(headerPositions.get(group), 0);
                }
                primaryConfig.onItemClick(holder, v, title);
            });
        }

        @Override
        public int getItemCount() {
            return groupNames.size();
        }
    }

    private class SecondaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // Row kind comes from isHeader alone.
            return items.get(position).isHeader ? TYPE_HEADER : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                return new LinkageSecondaryHeaderViewHolder(inflater.inflate(secondaryConfig.getHeaderLayoutId(), parent, false));
            } else if (viewType == TYPE_FOOTER) {
                return new LinkageSecondaryFooterViewHolder(inflater.inflate(secondaryConfig.getFooterLayoutId(), parent, false));
            }
            // A list-mode layout id of 0 falls back to the grid layout.
            int layoutId = gridMode ? secondaryConfig.getGridLayoutId() : secondaryConfig.getLinearLayoutId();
            if (layoutId == 0) {
                layoutId = secondaryConfig.getGridLayoutId();
            }
            return new LinkageSecondaryViewHolder(inflater.inflate(layoutId, parent, false));
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseGroupedItem item = items.get(position);
            // Dispatches by holder class, matching the type chosen in onCreateViewHolder.
            if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                secondaryConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, item);
            } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
                secondaryConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, item);
            } else {
                secondaryConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, item);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
