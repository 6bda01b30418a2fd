package com.talvotec.a8bitdo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * A pad's guide: its One, Two and Three fragments as three pages. Subclasses set them in
 * initData(). The Three loop starts the first time its page is shown.
 */
public abstract class BasicGuideActivity extends AppCompatActivity {
    Fragment one;
    Fragment two;
    Fragment three;
    ViewPager viewPager;
    private boolean threeStarted = false;

    abstract public void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        // All three pages stay created, so the Three view exists before its page is reached.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? one : position == 1 ? two : three;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 2 && !threeStarted) {
                    threeStarted = true;
                    if (three instanceof XThreeAnimation) {
                        ((XThreeAnimation) three).initAnimation();
                    } else {
                        ((XSFC30PROThreeAnimation) three).initAnimation();
                    }
                }
            }
        });
        setContentView(viewPager);
    }
}
