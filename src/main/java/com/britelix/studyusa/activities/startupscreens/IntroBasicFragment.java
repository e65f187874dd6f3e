package com.britelix.studyusa.activities.startupscreens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britelix.studyusa.R;

/**
 * Use the {@link IntroBasicFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IntroBasicFragment extends Fragment {
  public static final int MODE_UNLIMITED_CLASS = 1;
  public static final int MODE_GOOD_COLLEGE = 2;
  // the fragment initialization parameter
  private static final String ARG_MODE = "param1";

  private int mode;

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 the display mode
   * @return A new instance of fragment IntroBasicFragment.
   */

  public static IntroBasicFragment newInstance(int param1) {
    IntroBasicFragment fragment = new IntroBasicFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_MODE, param1);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Fragments are recreated through this constructor, which is why mode travels in the arguments
   * and not as a constructor parameter.
   */
  public IntroBasicFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no arguments, mode stays 0. That matches neither constant and falls through to the
    // default layout.
    if (getArguments() != null) {
      mode = getArguments().getInt(ARG_MODE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    if (mode == MODE_GOOD_COLLEGE) {
      return inflater.inflate(R.layout.fragment_intro_good_uni, container, false);
    }
    else if (mode == MODE_UNLIMITED_CLASS) {
      return inflater.inflate(R.layout.fragment_intro_ul_class, container, false);
    }
    else {
      return inflater.inflate(R.layout.fragment_intro_ul_class, container, false);
    }
  }
}
