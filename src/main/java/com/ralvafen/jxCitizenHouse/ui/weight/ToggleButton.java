/*
 * Draws a pill-shaped on/off switch on a canvas and moves it through four states: off, pressed
 * from off, pressed from on, and on. A tap in a stable state moves to the matching pressed state
 * and calls the listener. The built-in listener finishes the move at once through the private
 * toggleSwitch, while a replacement listener leaves the switch pressed until toggleSwitch(boolean)
 * or setOpened is called. Taps, setOpened and toggleSwitch change state through refreshState,
 * which records lastState so that onDraw can slide the knob from the old position to the new one.
 * The sAnim and bAnim counters drive the track and knob animations, and onDraw steps them down
 * once per frame.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class ToggleButton extends View {

    /**
     * The codes are ordered so that state - lastState in calcBTranslate gives the direction of a
     * move: off 1, pressed from off 2, pressed from on 3, on 4.
     */
    public final static int STATE_SWITCH_OFF = 1;
    public final static int STATE_SWITCH_OFF2 = 2;
    public final static int STATE_SWITCH_ON = 4;
    public final static int STATE_SWITCH_ON2 = 3;

    // 尺寸
    private int mWidth, mHeight;
    // 滑道尺寸
    private float sTop, sLeft, sRight, sBottom, sWidth, sHeight;
    // 滑块尺寸
    private float bTop, bLeft, bRight, bBottom, bRadius, bWidth;
    // 偏移
    private float bOffset;
    // 画笔
    private final Paint paint = new Paint();
    // 滑道路径
    private final Path sPath = new Path();
    // 滑块路径和区域
    private final Path bPath = new Path();
    private final RectF bRectF = new RectF();
    // 中心点
    private float sCenterX, sCenterY;
    // 状态
    private int state = STATE_SWITCH_OFF, lastState = state;
    /**
     * Set on reaching on or off; the pressed states leave it alone, so during a press it can
     * differ from state.
     */
    private boolean isOpened=false;
    // 边宽
    private float bStrokeWidth;
    // 滑道缩放系数，滑块平移，滑道扩散动画系数
    private float sScale, bAnim, sAnim;
    // 滑块平移的关键位置参数
    private float bOffLeftX, bOffLeft2X, bOnLeftX, bOn2LeftX;
    // 阴影
    private RadialGradient shadowGradient;
    private float shadowHeight;

    /**
     * With factor 2 this returns t to the fourth power, so the counter values 1, 0.9, 0.8 become
     * 1, 0.66, 0.41 and the knob moves most in the first frames.
     */
    private final AccelerateInterpolator aInterpolator = new AccelerateInterpolator(2.0f);

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 参考宽度计算高度
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored and the height is 65% of the width, so a width of 200 px
        // gives 130 px.
        int h = (int) (w * 0.65f);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;

        // 滑道尺寸(91%)
        sTop = 0;
        sLeft = 0;
        sRight = mWidth;
        // At height 130 the track takes 118.3 px, and the 11.7 px left below it becomes
        // shadowHeight, the room for the knob's shadow.
        sBottom = mHeight * 0.91f;
        sWidth = sRight - sLeft;
        sHeight = sBottom - sTop;
        sCenterX = (sRight + sLeft) / 2.0f;
        sCenterY = (sBottom + sTop) / 2.0f;
        shadowHeight = mHeight - sBottom;

        // 滑块尺寸
        bTop = 0;
        bLeft = 0;
        bBottom = bRight = sBottom;
        bWidth = bRight - bLeft;
        // The knob radius is 95% of the track's half-height, and the 5% left on each side becomes
        // the stroke; at a track height of 118.3 this gives radius 56.19, bOffset 11.24 and stroke
        // 5.915.
        bRadius = (sBottom - sTop) / 2.0f * 0.95f;
        bOffset = bRadius * 0.2f;
        // 描边宽
        bStrokeWidth = ((sBottom - sTop) / 2.0f - bRadius) * 2;

        // 滑块平移有关的参数
        bOnLeftX = sWidth - bWidth;
        // bOn2LeftX is bOffset left of the on position, so a knob stretched right by bOffset in
        // calcBPath keeps its right edge in place; both off positions are bLeft because the off
        // knob stretches away from the left end.
        bOn2LeftX = bOnLeftX - bOffset;
        bOffLeftX = bLeft;
        bOffLeft2X = bLeft;

        // 缩放系数（最后实心小圆的缩放）
        sScale = 1.0f - bStrokeWidth / sHeight;
        // 滑道路径
        RectF sRectF = new RectF(sLeft, sTop, sBottom, sBottom);
        // A left half circle and a right half circle, each in an end square of side sBottom, are
        // joined by close() into the track outline.
        sPath.arcTo(sRectF, 90, 180);
        sRectF.left = sRight - sBottom;
        sRectF.right = sRight;
        sPath.arcTo(sRectF, 270, 180);
        sPath.close();
        // 滑块区域
        bRectF.left = bLeft;
        bRectF.right = bRight;
        bRectF.top = bTop + bStrokeWidth / 2;
        bRectF.bottom = bBottom - bStrokeWidth / 2;

        // 滑块阴影
        shadowGradient = new RadialGradient(bWidth / 2, bWidth / 2, bWidth / 2, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP);
    }

    // 绘制滑块
    private void calcBPath(float animT) {
        // The left half circle stays put and the right one moves right by bOffset * animT, so
        // animT 0 gives a circle and 1 a pill bOffset wider; only top and bottom of bRectF keep
        // their values from onSizeChanged.
        bPath.reset();

        // 初始需要计算左右偏移
        bRectF.left = bLeft + bStrokeWidth / 2;
        bRectF.right = bRight - bStrokeWidth / 2;

        bPath.arcTo(bRectF, 90, 180);

        bRectF.left = bLeft + bOffset * animT + bStrokeWidth / 2;
        bRectF.right = bRight + bOffset * animT - bStrokeWidth / 2;

        bPath.arcTo(bRectF, 270, 180);
        bPath.close();
    }

    // 平移
    private float calcBTranslate(float animT) {
        // animT counts down from 1 to 0, so each formula gives the old position at 1 and the new
        // one at 0. A difference of 0 (a state set again) keeps the knob where the state rests.
        float x = 0;
        // With the default listener, tapping off goes off to pressed (diff 1, x stays 0), then
        // pressed to on (diff 2, x from bOffLeft2X to bOnLeftX); tapping on goes to pressed (diff
        // -1, x shifts left by bOffset), then to off (diff -2, x from bOn2LeftX to 0).
        int wich = state - lastState;
        switch (wich) {
            case -3:
                x = bOffLeftX + (bOnLeftX - bOffLeftX) * animT;
                break;
            case -2:
                if (state == STATE_SWITCH_OFF) {
                    x = bOffLeftX + (bOn2LeftX - bOffLeftX) * animT;
                }else if (state == STATE_SWITCH_OFF2) {
                    x = bOffLeft2X + (bOnLeftX - bOffLeft2X) * animT;
                }
                break;
            case -1:
                if (state == STATE_SWITCH_ON2) {
                    x = bOn2LeftX + (bOnLeftX - bOn2LeftX) * animT;
                }else if (state == STATE_SWITCH_OFF) {
                    x = bOffLeftX + (bOffLeft2X - bOffLeftX) * animT;
                }
                break;
            case 1:
                if (state == STATE_SWITCH_OFF2) {
                    x = bOffLeft2X - (bOffLeft2X - bOffLeftX) * animT;
                }else if (state == STATE_SWITCH_ON) {
                    x = bOnLeftX - (bOnLeftX - bOn2LeftX) * animT;
                }
                break;
            case 2:
                if (state == STATE_SWITCH_ON) {
                    x = bOnLeftX - (bOnLeftX - bOffLeft2X) * animT;
                }else if (state == STATE_SWITCH_ON) {
                    x = bOn2LeftX - (bOn2LeftX - bOffLeftX) * animT;
                }
                break;
            case 3:
                x = bOnLeftX - (bOnLeftX - bOffLeftX) * animT;
                break;
            case 0:
                if (state == STATE_SWITCH_ON) {
                    x = bOnLeftX;
                }
                break;
        }
        // bOffLeftX is bLeft, which is 0, so this returns x itself.
        return x - bOffLeftX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Set on every frame because paint.reset() at the end clears anti-aliasing along with all
        // other settings.
        paint.setAntiAlias(true);

        // 是否为开启状态
        final boolean isOn = (state == STATE_SWITCH_ON || state == STATE_SWITCH_ON2);

        // 绘制滑道
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isOn ? 0xFF4BD763 : 0xFFE3E3E3);
        canvas.drawPath(sPath, paint);

        // Each frame removes 0.1 from both counters before drawing, so an animation started at 1
        // lasts ten frames and the first frame already shows 0.9.
        sAnim = sAnim - 0.1f > 0.0f ? sAnim - 0.1f : 0.0f;
        bAnim = bAnim - 0.1f > 0.0f ? bAnim - 0.1f : 0.0f;

        final float dsAnim = aInterpolator.getInterpolation(sAnim);
        final float dbAnim = aInterpolator.getInterpolation(bAnim);

        // 滑道压缩与扩散动画
        final float scale = sScale * (isOn ? dsAnim : 1 - dsAnim);
        final float offsetX = (bOnLeftX + bRadius - sCenterX) * (isOn ? 1 - dsAnim : dsAnim);
        canvas.save();
        canvas.scale(scale, scale, sCenterX + offsetX, sCenterY);
        paint.setColor(Color.WHITE);
        canvas.drawPath(sPath, paint);
        canvas.restore();

        // 开启后的实心小圆的阴影效果
        canvas.save();
        // The knob is drawn first with the radial shader, shadowHeight lower, as its shadow; the
        // canvas then moves back up, and the same path is filled white at 98% and stroked in the
        // state colour.
        canvas.translate(calcBTranslate(dbAnim), shadowHeight);
        final boolean isState2 = (state == STATE_SWITCH_ON2 || state == STATE_SWITCH_OFF2);
        // In a pressed state the stretch grows as dbAnim falls to 0, so the knob stays stretched
        // there; in a stable state it shrinks back to a circle.
        calcBPath(isState2 ? 1 - dbAnim : dbAnim);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        paint.setShader(shadowGradient);
        canvas.drawPath(bPath, paint);
        paint.setShader(null);
        canvas.translate(0, -shadowHeight);
        canvas.scale(0.98f, 0.98f, bWidth / 2, bWidth / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawPath(bPath, paint);
        // 绘制滑块
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(bStrokeWidth * 0.5f);
        paint.setColor(isOn ? 0xFF4ADA60 : 0xFFBFBFBF);
        canvas.drawPath(bPath, paint);
        // 恢复
        canvas.restore();
        paint.reset();

        // 未完成动画继续执行
        if (sAnim > 0 || bAnim > 0)
            invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 仅在稳定的开/关状态且动画未冲突时处理点击
        if ((state == STATE_SWITCH_ON || state == STATE_SWITCH_OFF) && sAnim * bAnim == 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true on down is what lets the up event reach this method.
                    return true;
                case MotionEvent.ACTION_UP:
                    // refreshState repeats this assignment, so lastState ends as the stable state
                    // the tap started from.
                    lastState = state;
                    if (state == STATE_SWITCH_OFF) {
                        refreshState(STATE_SWITCH_OFF2);
                    } else if (state == STATE_SWITCH_ON) {
                        refreshState(STATE_SWITCH_ON2);
                    }
                    // Only the knob animation starts here; the track animation starts in the
                    // private toggleSwitch when the side changes.
                    bAnim = 1.0f;
                    invalidate();

                    // A custom listener must call toggleSwitch(boolean) or setOpened to leave the
                    // pressed state, and taps are ignored until then.
                    if(state == STATE_SWITCH_OFF2){
                        listener.toggleToOn(this);
                    }else if (state == STATE_SWITCH_ON2) {
                        listener.toggleToOff(this);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
    
    /**
     * Calls the current listener as the end of a tap would, without entering a pressed state
     * first.
     */
    public void listenerToggleOn(boolean isToggleOn){
    	if (isToggleOn) {
    		listener.toggleToOn(this);
		}else{
			listener.toggleToOff(this);
		}
    }

    private void refreshState(int latestState){
    	if (!isOpened && latestState == STATE_SWITCH_ON) {
    		isOpened=true;
		}else if (isOpened && latestState == STATE_SWITCH_OFF) {
			isOpened=false;
		}
    	// lastState is stored before state is replaced, because calcBTranslate reads their
    	// difference.
    	lastState = state;
    	state = latestState;
    	postInvalidate();
    }
    
    public boolean isOpened() {
		return isOpened;
	}
    
    public void setOpened(boolean isOpened) {
		// No counter is set, so with no animation running the knob jumps straight to its new
		// place.
		refreshState(isOpened?STATE_SWITCH_ON:STATE_SWITCH_OFF);
	}
    
    public void toggleSwitch(final boolean isOpened) {
    	// isOpened changes at once, and the visible state follows 300 ms later on the UI thread
    	// through the private overload.
    	this.isOpened = isOpened;
    	postDelayed(new Runnable() {
			public void run() {
				toggleSwitch(isOpened ? STATE_SWITCH_ON : STATE_SWITCH_OFF);
			}
		}, 300);
	}
    
    private synchronized void toggleSwitch(int latestState){
    	// Only on and off are accepted; the track animation starts only when lastState lies on the
    	// other side, while the knob animation always restarts.
    	if ((latestState == STATE_SWITCH_ON || latestState == STATE_SWITCH_OFF)) {
    		if ((latestState == STATE_SWITCH_ON
                    && (lastState == STATE_SWITCH_OFF || lastState== STATE_SWITCH_OFF2))
                    || (latestState == STATE_SWITCH_OFF
                    && (lastState== STATE_SWITCH_ON || lastState == STATE_SWITCH_ON2))) {
            	sAnim = 1;
            }
            bAnim = 1;
            refreshState(latestState);
		}
    }
    
    /**
     * Completes a tap at once by moving the pressed state on to the opposite stable state.
     */
    private OnStateChangedListener listener = new OnStateChangedListener() {
		
		public void toggleToOn(View v){
			toggleSwitch(STATE_SWITCH_ON);
		}
		
		public void toggleToOff(View v){
			toggleSwitch(STATE_SWITCH_OFF);
		}
	};
	
	public interface OnStateChangedListener {
		public void toggleToOn(View v);
		
		public void toggleToOff(View v);
	}
    
	public void setOnStateChangedListener(OnStateChangedListener listener) {
		// Null is rejected so that onTouchEvent and listenerToggleOn can call the listener without
		// a check.
		if (listener == null)
			throw new IllegalArgumentException("empty listener");
		this.listener = listener;
	}
	
	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);
		// Only isOpened is kept; the pressed states, lastState and running animations are lost.
		ss.isOpened = isOpened;
		return ss;
	}
	
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		isOpened = ss.isOpened;
		// The restored state is always a stable one, chosen from isOpened.
		this.state = isOpened ? STATE_SWITCH_ON : STATE_SWITCH_OFF ;
	}
	
	static final class SavedState extends BaseSavedState {

		private boolean isOpened;

		SavedState(Parcelable superState) {
			super(superState);
		}

		private SavedState(Parcel in) {
			super(in);
			// Stored as an int, and only 1 reads back as true.
			isOpened = 1 == in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(isOpened ? 1 : 0);
		}

		/**
		 * Parcel uses this creator to rebuild the saved state when the view is restored.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};

	}
}
