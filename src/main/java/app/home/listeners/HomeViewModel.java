/*
 * Shares the back-press event between MainActivity and HomeFragment through an activity-scoped
 * instance.
 */
package app.home.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
    public MutableLiveData<Boolean> exitEvent = new MutableLiveData<>();
}
