/*
 * Butter Knife binding for FragmentSpellList. The constructor looks up each bound view by id
 * inside the inflated source view and assigns it to the fragment's field. It fails if a view is
 * missing or has the wrong type. unbind clears those fields again so the fragment stops holding
 * the views.
 */
package com.welbetro.dibancheng.ui.fragment.spell;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;

public class FragmentSpellList_ViewBinding implements Unbinder {
  private FragmentSpellList target;

  public FragmentSpellList_ViewBinding(FragmentSpellList target, View source) {
    this.target = target;

    target.spellListRecyclerView = Utils.findRequiredViewAsType(source, R.id.spell_list_recycler_view, "field 'spellListRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.datasView = Utils.findRequiredViewAsType(source, R.id.datas_view, "field 'datasView'", LinearLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragmentSpellList target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spellListRecyclerView = null;
    target.refreshLayout = null;
    target.datasView = null;
    target.titleTxt = null;
    target.topImg = null;
  }
}
