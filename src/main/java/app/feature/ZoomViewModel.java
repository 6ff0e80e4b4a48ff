/*
 * Holds four LiveData flags. maxZoomLiveData starts at false, while the other three start unset,
 * so their observers get nothing until a value is set.
 */
package app.feature;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Pro and zoom flags of the main screen. */
public final class ZoomViewModel extends ViewModel {
    public final MutableLiveData<Boolean> maxZoomLiveData = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> proVersionLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> autoRenewLiveData = new MutableLiveData<>();
    /**
     * MainActivity.showNativeAdDialog treats an unset value here the same as false.
     */
    public final MutableLiveData<Boolean> premiumState = new MutableLiveData<>();
}
