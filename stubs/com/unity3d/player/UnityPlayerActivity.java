// A stand-in for the engine's player activity: the engine is not part of this project.
// It shows only the game view, a blank SurfaceView, so that the app starts and its own parts run.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.SurfaceView;

/**
 * Unlike Unity's activity, no pause, resume, focus or key events are forwarded here.
 */
public class UnityPlayerActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Resources resources = getResources();
    SurfaceView view = new SurfaceView(this);
    view.setId(resources.getIdentifier("unitySurfaceView", "id", getPackageName()));
    view.setContentDescription(getString(resources.getIdentifier("game_view_content_description", "string", getPackageName())));
    setContentView(view);
  }
}
