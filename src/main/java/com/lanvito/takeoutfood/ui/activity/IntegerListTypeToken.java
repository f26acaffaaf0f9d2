/*
 * Captures List<Integer> as a runtime type for Gson by subclassing TypeToken. The
 * LaunchDialogCallback reference is only stored.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken extends TypeToken<List<Integer>> {
  final LaunchDialogCallback outer;

  IntegerListTypeToken(LaunchDialogCallback launchDialogCallback) {
    this.outer = launchDialogCallback;
  }
}
