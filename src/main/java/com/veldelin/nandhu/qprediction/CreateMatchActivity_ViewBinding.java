/*
 * Connects the fields of a CreateMatchActivity to the views of its layout and later clears them
 * again. The constructors look up each view by resource ID under a source view and assign it to
 * the matching field. unbind drops the activity reference and nulls every bound field, and it may
 * succeed only once per binding object.
 */
package com.veldelin.nandhu.qprediction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CreateMatchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, null afterwards; unbind relies on this to detect a
   * second call.
   */
  private CreateMatchActivity target;

  @UiThread
  public CreateMatchActivity_ViewBinding(CreateMatchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMatchActivity_ViewBinding(CreateMatchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the given class;
    // the quoted field name appears in that error message.
    target.matchLeague = Utils.findRequiredViewAsType(source, R.id.match_league, "field 'matchLeague'", TextInputEditText.class);
    target.team1Logo = Utils.findRequiredViewAsType(source, R.id.team1_logo, "field 'team1Logo'", TextInputEditText.class);
    target.team2Logo = Utils.findRequiredViewAsType(source, R.id.team2_logo, "field 'team2Logo'", TextInputEditText.class);
    target.matchDate = Utils.findRequiredViewAsType(source, R.id.match_date, "field 'matchDate'", TextInputEditText.class);
    target.matchTime = Utils.findRequiredViewAsType(source, R.id.match_time, "field 'matchTime'", TextInputEditText.class);
    target.matchInfo = Utils.findRequiredViewAsType(source, R.id.match_info, "field 'matchInfo'", TextInputEditText.class);
    target.riskTeam = Utils.findRequiredViewAsType(source, R.id.risk_team, "field 'riskTeam'", TextInputEditText.class);
    target.safeTeam = Utils.findRequiredViewAsType(source, R.id.safe_team, "field 'safeTeam'", TextInputEditText.class);
    // buttonclick is the only Button and parent the only RelativeLayout; every other field is a
    // TextInputEditText.
    target.buttonclick = Utils.findRequiredViewAsType(source, R.id.buttonclick, "field 'buttonclick'", Button.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.match = Utils.findRequiredViewAsType(source, R.id.match, "field 'match'", TextInputEditText.class);
    // Field names premium1 to premium3 map to IDs premiumteam1 to premiumteam3, so renaming one
    // side means updating the other.
    target.premium1 = Utils.findRequiredViewAsType(source, R.id.premiumteam1, "field 'premium1'", TextInputEditText.class);
    target.premium2 = Utils.findRequiredViewAsType(source, R.id.premiumteam2, "field 'premium2'", TextInputEditText.class);
    target.premium3 = Utils.findRequiredViewAsType(source, R.id.premiumteam3, "field 'premium3'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is set to null.
    CreateMatchActivity target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the bound views.
    target.matchLeague = null;
    target.team1Logo = null;
    target.team2Logo = null;
    target.matchDate = null;
    target.matchTime = null;
    target.matchInfo = null;
    target.riskTeam = null;
    target.safeTeam = null;
    target.buttonclick = null;
    target.parent = null;
    target.match = null;
    target.premium1 = null;
    target.premium2 = null;
    target.premium3 = null;
  }
}
