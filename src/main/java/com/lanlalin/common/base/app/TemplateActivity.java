/*
 * Hosts one fragment, chosen by class name in the launching intent, and routes the left and right
 * button clicks and every activity result to it. That fragment must therefore be a
 * TemplateFragment. Intent extras set the title, an optional right icon and the fragment's
 * arguments.
 */
package com.lanlalin.common.base.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanlalin.common.R;
import com.lanlalin.common.utils.TemplateUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * 模板页：标题栏（返回、标题、可选的右边按钮）下面放一个 {@link TemplateFragment}，由
 * {@link TemplateUtils#startTemplate} 打开
 */
public class TemplateActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tvTemplateTitle)).setText(intent.getStringExtra(TemplateUtils.EXTRA_TITLE));

        ImageButton ibRight = (ImageButton) findViewById(R.id.ibTemplateRight);
        int rightIconRes = intent.getIntExtra(TemplateUtils.EXTRA_RIGHT_ICON, 0);
        // 0 is the default when EXTRA_RIGHT_ICON is absent, so without an icon the button keeps
        // the visibility its layout declares.
        if (rightIconRes != 0) {
            ibRight.setImageResource(rightIconRes);
            ibRight.setVisibility(View.VISIBLE);
        }
        // The fragment is looked up at click time rather than held, so after the activity is
        // recreated the clicks reach the restored fragment.
        ibRight.setOnClickListener(v -> getFragment().onRightButtonClick(v));
        findViewById(R.id.ibTemplateLeft).setOnClickListener(v -> getFragment().onLeftButtonClick(v));

        // On recreation the fragment manager restores the fragment itself, and adding one here
        // again would put a second fragment in the container.
        if (savedInstanceState == null) {
            Bundle arguments = intent.getBundleExtra(TemplateUtils.EXTRA_ARGUMENTS);
            // An empty Bundle stands in when none was passed, so the fragment's getArguments is
            // not null.
            Fragment fragment = Fragment.instantiate(this, intent.getStringExtra(TemplateUtils.EXTRA_FRAGMENT),
                    arguments != null ? arguments : new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.flTemplateContent, fragment).commit();
        }
    }

    private TemplateFragment getFragment() {
        return (TemplateFragment) getSupportFragmentManager().findFragmentById(R.id.flTemplateContent);
    }

    /**
     * Fragments start other screens through this activity, so their results are handed on to the
     * fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getFragment().onActivityResult(requestCode, resultCode, data);
    }
}
