/*
 * Compound view that inflates a layout holding a Spinner and acts as that spinner's selection
 * listener. setItems stores the list, builds the adapter from it and selects the item flagged as
 * default. Each selection updates selectedItem and, when a listener is registered, reports the
 * item's id together with this view's tag. Selection events index into items, so setItems must run
 * before the spinner can report a selection.
 */
package adria.com.standardv3.common.ui;

import adria.com.standardv3.R;
import adria.com.standardv3.common.adapters.SpinnerAdapter;
import adria.com.standardv3.common.enums.SpinnerTag;
import adria.com.standardv3.models.SpinnerItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import java.util.List;

public class SpinnerAdria extends RelativeLayout implements AdapterView.OnItemSelectedListener {

  public Spinner spinner;
  public List<SpinnerItem> items;
  public OnChangeListnerSpinner onChangeListnerSpinner;
  public SpinnerItem selectedItem;
  public SpinnerTag spinnerTag;
  public SpinnerAdria(Context context) {
    super(context);
    initController();
  }

  public SpinnerAdria(Context context, AttributeSet attrs) {
    super(context, attrs);
    initController();
  }

  private void initController() {
    View.inflate(super.getContext(), R.layout.item_spinner_adria, this);
    this.spinner = findViewById(R.id.spinner);
    this.spinner.setOnItemSelectedListener(this);
    // Placeholder so getSelectedItem() returns a non-null item before any selection.
    selectedItem = new SpinnerItem();


  }

    public SpinnerItem getSelectedItem() {
        return selectedItem;
    }

    public SpinnerTag getSpinnerTag() {
      return spinnerTag;
    }

  public void initListner(OnChangeListnerSpinner onChangeListnerSpinner)  {
    this.onChangeListnerSpinner = onChangeListnerSpinner;

  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Position indexes items directly, which works because the adapter is built from the same list
    // in setItems.
    this.selectedItem = items.get(position);
    // The listener is optional, and selectedItem is updated either way.
    if(onChangeListnerSpinner != null)
      onChangeListnerSpinner.onChangeSelection(items.get(position).getId(),this.spinnerTag);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  /**
   * change la position par defaut de la liste
   * @param position
   */
    public void setDefaultPosition(int position){
        this.spinner.setSelection(position);
    }

    public interface OnChangeListnerSpinner {
        public void onChangeSelection(long idSelected, SpinnerTag spinnerTag);
    }

    public void setItems(List<SpinnerItem> items){
    this.items = items;
        SpinnerAdapter adapter = new SpinnerAdapter(getContext(), items);
        spinner.setAdapter(adapter);
        //verifier la position de ligne par defaut de la liste
        for (int i=0; i<items.size(); i++){
            if (items.get(i).isDefault())
                setDefaultPosition(i);
        }
    }

  /**
   * The tag is passed back in each callback, so one listener can tell several spinners apart.
   */
  public void setSpinnerTag(SpinnerTag spinnerTag) {
    this.spinnerTag = spinnerTag;
  }
}
