package sd.aqar.onboarding.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sd.aqar.R;
import sd.aqar.commons.BaseFragment;

/**
 * Onboarding slide one: a picture and one line of text.
 */
public class OnBoardingSlideOne extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_slide_one, container, false);
    }
}
