/*
 * Animator listener whose start, end and cancel handling depends on which constructor built it.
 * For a LibraryController, a cancel sets flag so that the end callback which follows skips the
 * teardown. Without a cancel, the end finishes the pull-right, releases the animation, sets the
 * detector state to 1, and detaches and hides the blur view. A PageIndicator is made visible at
 * start and is left visible or invisible at the end according to flag. A plain view either keeps
 * full alpha or is hidden with zero alpha.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.r.launcher.PageIndicator;
import com.r.launcher.library.LibraryController;

/**
 * One listener whose behaviour depends on kind: 1 for LibraryController, 2 for PageIndicator, 3
 * for a plain view.
 */
public final class AnimationListener extends AnimatorListenerAdapter {

    public final int kind;

    public final Object target;

    /**
     * Kind 1 sets this on cancel so the end callback skips its work. Kinds 2 and 3 use it
     * for the final visibility.
     */
    public boolean flag;

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view;
        switch ( this.kind ) {
            case 1:
                LibraryController libraryController = ( LibraryController ) this.target;
                super.onAnimationEnd( animator );
                // flag is still false here unless onAnimationCancel ran first for this animation.
                if ( !this.flag ) {
                    libraryController.finishPullRight();
                    LibraryController.releaseAnimation( libraryController );
                    LibraryController.getDetector( libraryController ).state = 1;
                    // The blur view is removed only if it still has a parent, so a second end or a
                    // view that was never attached causes no error.
                    ViewGroup parent = ( ViewGroup ) LibraryController.getBlurView( libraryController ).getParent();
                    if ( parent != null ) {
                        parent.removeView( LibraryController.getBlurView( libraryController ) );
                    }
                    // 8 is View.GONE. It is applied whether or not the view had a parent.
                    LibraryController.getBlurView( libraryController ).setVisibility( 8 );
                    break;
                }
                break;
            case 2:
                super.onAnimationEnd( animator );
                // flag true leaves the indicator VISIBLE (0). false makes it INVISIBLE (4), so it
                // keeps its layout space.
                if ( this.flag ) {
                    view = ( PageIndicator) this.target;
                    view.setVisibility( 0 );

                } else {
                    view = ( PageIndicator) this.target;
                    view.setVisibility( 4 );
                }
                break;
            default:
                // flag false hides the view as GONE and zeroes its alpha. flag true only restores
                // alpha 1 and leaves visibility as it was.
                if ( !this.flag ) {
                    view = ( View) this.target;
                    view.setVisibility( 8 );
                    view.setAlpha( 0.0f );

                } else {
                    view = ( View) this.target;
                    view.setAlpha( 1.0f );
                }
                break;
        }
    }

    @Override
    public void onAnimationCancel( Animator animator ) {
        switch ( this.kind ) {
            case 1:
                super.onAnimationCancel( animator );
                // Android calls onAnimationEnd after onAnimationCancel, so setting flag here makes
                // that end call skip the LibraryController teardown.
                this.flag = true;
                return;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public void onAnimationStart( Animator animator ) {
        switch ( this.kind ) {
            // Kind 2 shows the indicator as soon as the animation starts, whatever flag holds.
            case 2:
                super.onAnimationStart( animator );
                ( (PageIndicator) this.target ).setVisibility( 0 );
                return;
            default:
                super.onAnimationStart( animator );
                return;
        }
    }

    /**
     * z is the final state: true keeps the view at alpha 1, false hides it at the end.
     */
    public AnimationListener( View view, boolean z ) {
        super();

        this.kind = 3;

        this.flag = z;
        this.target = view;
    }
    /**
     * flag starts false, so an uninterrupted run performs the full teardown in onAnimationEnd.
     */
    public AnimationListener( LibraryController libraryController ) {
        super();

        this.kind = 1;

        this.target = libraryController;
    }


    public AnimationListener( PageIndicator indicator, boolean z ) {
        super();

        this.kind = 2;
        this.target = indicator;

        this.flag = z;
    }
}
