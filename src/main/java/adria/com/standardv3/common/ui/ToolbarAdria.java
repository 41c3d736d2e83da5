/*
 * Toolbar subclass that only forwards the context and XML attributes to the support Toolbar, so
 * layouts can use it in its place.
 */
package adria.com.standardv3.common.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

public class ToolbarAdria extends Toolbar {
  public ToolbarAdria(Context context) {
    super(context);
  }

  public ToolbarAdria(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void init(){

  }
}
