package com.lanvito.takeoutfood.ui;

import me.jessyan.autosize.AutoSizeCompat;

class ActivityDensityTask implements Runnable{
    final BaseActivity activity;

    ActivityDensityTask(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // re-apply the AutoSize density to the activity's resources
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
    }
}
