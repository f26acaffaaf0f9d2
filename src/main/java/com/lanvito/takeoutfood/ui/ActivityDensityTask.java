package com.lanvito.takeoutfood.ui;

import me.jessyan.autosize.AutoSizeCompat;

class ActivityDensityTask implements Runnable{
    final BaseActivity activity;

    ActivityDensityTask(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // re-apply the AutoSize density to the resources behind the activity (its own getResources
        // would run this task again)
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getBaseContext().getResources());
    }
}
