/*
 * An image view that the user drags with one finger and resizes with two. A touch down animates it
 * to 1.5× scale at half opacity, and a touch up animates it back. The mode field, kept across
 * events, decides whether a move drags or zooms. Every touch event is consumed.
 */
package com.talvotec.a8bitdo.window;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

public class Event extends ImageView {
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	/**
	 * Holds NONE, DRAG or ZOOM. Down events set it, and up events clear it.
	 */
	private int mode = NONE;
	private int x,y;
	/**
	 * oriDis is the finger spread at the last resize step; startDistance is the spread when the
	 * second finger touched.
	 */
	private float oriDis = 1f;
	private float startDistance = 1f;

	public Event(Context context) {
		super(context);

	}
	public Event(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Event(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public Event(Context context, AttributeSet attrs, int defStyleAttr,
				 int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// These coordinates are relative to this view, not to its parent.
		x = (int) event.getX();
		y = (int) event.getY();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN://按下
				AnimatorSet animSetDown = new AnimatorSet();
				animSetDown.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 1.0f,1.5f),
						ObjectAnimator.ofFloat(this, "scaleY", 1.0f,1.5f),
						ObjectAnimator.ofFloat(this, "alpha", 1.0f,0.5f));
				animSetDown.start();
				mode = DRAG;
				break;
			case MotionEvent.ACTION_UP://弹起
				AnimatorSet animSetUp = new AnimatorSet();
				animSetUp.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 1.5f,1.0f),
						ObjectAnimator.ofFloat(this, "scaleY", 1.5f,1.0f),
						ObjectAnimator.ofFloat(this, "alpha", 0.5f,1.0f));
				animSetUp.start();

				mode = NONE;
				break;
			case MotionEvent.ACTION_POINTER_DOWN://第二个手指按下
				oriDis = distance(event);
				startDistance = distance(event);
				// Zoom starts only when the two fingers are more than 5 px apart, which keeps
				// startDistance, the later divisor, away from tiny values.
				if (startDistance > 5f) {
					mode = ZOOM;
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// Lifting either of the two fingers ends the gesture, and the remaining finger
				// does not resume dragging.
				mode = NONE;
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode ==DRAG) {
					// This centres the view under the finger, because left plus translationX is
					// the view's x in its parent. Example: left 100, translation 20, width 40 and
					// touch x 30 give setX(130), which puts the centre at 150, where the finger
					// is.
					setX(x+getLeft()+getTranslationX()-getWidth()/2);
					setY(y+getTop()+getTranslationY()-getHeight()/2);
				} else if (mode == ZOOM) {
					// In ZOOM mode a second pointer is down, so distance can read pointer 1.
					float newDis = distance(event);
					float temp = newDis - oriDis;
					if (newDis > 5f) {
						// scale is the ratio to the starting spread and is added to or subtracted
						// from the size, by the sign of the change since the last step. Example: a
						// start of 100, a spread now of 150 and a width of 200 give a width of
						// 201.
						float scale=newDis/startDistance;
						ViewGroup.LayoutParams ml = getLayoutParams();
						if (temp > 0) {
							ml.width= (int) (ml.width+scale);
							ml.height= (int) (ml.height+scale);
						} else if (temp < 0) {
							ml.width= (int) (ml.width-scale);
							ml.height= (int) (ml.height-scale);
						}

						setLayoutParams(ml);
						oriDis = newDis;
					}
				}
				break;
		}
		return true;
	}

	/**
	 * Needs at least two pointers, because it reads pointer index 1.
	 */
	private float distance(MotionEvent event){
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
