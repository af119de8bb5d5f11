package com.ixtatia.mbappfamily.generated.callback;

/**
 * Forwards each month picked to one shared Listener, tagged with mSourceId so a single listener can
 * tell several pickers apart.
 */
public final class MonthPickerListener implements com.ixtatia.mbappfamily.views.monthpicker.MonthPickerListener {
  final Listener mListener;

  final int mSourceId;

  public MonthPickerListener(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onDateSelected(int year, int month) {
    mListener._internalCallbackOnDateSelected(mSourceId, year, month);
  }

  public interface Listener {
    void _internalCallbackOnDateSelected(int sourceId, int year, int month);
  }
}
