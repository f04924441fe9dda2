/*
 * Shows a full-screen page of policy text in one of two languages, chosen by an integer passed in
 * when the activity is launched. The static start method packs the integer into the launch Intent
 * under the key "type", and initViewsAndEvents reads it back under the same key. It then sets the
 * header title and fills the bound TextView with one of two long constant strings. The only state
 * is the policyType field, written once from the Intent and then read by the switch. The event-bus
 * and message hooks from BaseActivity are overridden with empty bodies, so the screen reacts to
 * nothing beyond being opened and closed.
 */
package com.android.project.ui.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;

import com.android.project.R;
import com.android.project.pro.eventbus.EventCenter;
import com.android.project.ui.base.BaseActivity;

/**
 * Read-only screen built on BaseActivity's hooks: getLayoutId supplies the layout, and
 * initViewsAndEvents fills it from the launch Intent. Callers open it through start, so the key
 * used to write the type always matches the key used to read it.
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * ButterKnife assigns this TextView from the layout id named here. That is why the field is
     * package-visible rather than private, since ButterKnife's generated binder cannot write
     * private fields. It is used only in initViewsAndEvents, so it has to be bound before that
     * method runs.
     */
    @BindView(R.id.activity_privacypolicy_text)
    TextView text;

    /**
     * Holds the policy variant for the life of the activity. Its initial 0 is replaced as soon as
     * initViewsAndEvents reads the Intent, so the initializer matters only if that method has not
     * yet run.
     */
    private int policyType = 0;

    /**
     * Entry point for opening this screen. The type argument is passed through unchanged, so 0
     * gives the first text, 1 the second, and any other value opens the page with neither title
     * nor text set by the switch.
     */
    public static void start(Context context, int type) {
        // An explicit Intent naming this class, so the system starts exactly this activity.
        Intent intent = new Intent(context, PrivacyActivity.class);
        // Stores the variant under the literal key "type". initViewsAndEvents reads the same
        // literal, so renaming it here alone would make every launch fall back to the default of
        // 0.
        intent.putExtra("type", type);
        // Launches through the caller's Context. This method keeps no reference to that Context
        // after the call returns.
        context.startActivity(intent);
    }

    /**
     * Overrides the BaseActivity hook that names this screen's layout resource.
     */
    @Override
    protected int getLayoutId() {
        // Requests full-screen mode as a side effect of asking for the layout id. It therefore
        // runs each time this method is called, and always before the id below is returned.
        setFullScreen();
        // The layout that must contain a TextView with the id bound above, or the bound field has
        // nothing to point at.
        return R.layout.activity_privacypolicy;
    }

    /**
     * Fills the screen once its views exist. The order is status bar style, then the header's
     * close button, then the Intent read, then the title and body chosen by policyType.
     */
    @Override
    protected void initViewsAndEvents() {

        // Styles the status bar before any content is set, so the change applies to the page as
        // first drawn.
        setStatusBarStyle();
        // Puts a close icon on the header's left button. The header gets no title here because
        // each switch case supplies its own.
        headerView.setLeftButton(R.drawable.icon_close);

        // 0 shows the Chinese text, 1 the English text
        policyType = getIntent().getIntExtra("type", 0);
        // Chooses the title and body by policyType. There is no default branch, so a type other
        // than 0 or 1 leaves the header untitled here and the TextView showing whatever the layout
        // gives it. For example, start(context, 2) opens a page with a close button and no policy
        // text.
        switch (policyType) {
            // The fallback branch as well as an explicit one. If the launch Intent has no "type"
            // extra, getIntExtra returns 0 and this case runs.
            case 0:
                // The title is a Java string of Unicode escapes, which the compiler turns into the
                // characters they encode. The header shows those characters, not the backslash
                // sequences.
                headerView.setTitle("\u96b1\u79c1\u653f\u7b56");
            // The whole body is one constant expression of string literals joined with +, so the
            // compiler folds it into a single string and no concatenation happens at run time.
            // Each piece ends in "\n", which the TextView shows as a line break. A blank line
            // comes from a piece that is just "\n". When editing, keep every piece's trailing
            // "\n". Dropping it from "2.X\n" before "Y\n" would show the two as one line, "2.XY".
            text.setText("\u4e00\u822c\u689d\u6b3e\u2013\u6240\u6709\u7528\u6236\n" +
                    "1.\u60a8\u8207\u6211\u5011\u7684\u95dc\u4fc2\n" +
                    "\n" +
                    "\u6b61\u8fce\u4f7f\u7528\u7531\u660e\u9014\u5718\u968a\uff08\u201c\u516c\u53f8\u201d\uff0c\u201c\u6211\u5011\u201d\u6216\u201c\u6211\u5011\u201d\uff09\u63d0\u4f9b\u7684[\u76f8\u6a5f]\uff08\u201c\u5e73\u53f0\u00a0\u201d\uff09\u3002\u6211\u5011\u662f\u5728\u4e2d\u570b\u8a3b\u518a\u7684\u516c\u53f8\uff0c\u4e3b\u8981\u696d\u52d9\u5730\u9ede\u5728\u793a\u4f8b\u5e02\u793a\u4f8b\u8def1\u865f\u3002\n" +
                    "\u60a8\u6b63\u5728\u95b1\u8b80\u60a8\u8207\u6211\u5011\u4e4b\u9593\u7684\u5354\u8b70\u4e2d\u7684\u670d\u52d9\u689d\u6b3e\uff08\u4ee5\u4e0b\u7c21\u7a31\u201c\u689d\u6b3e\u201d\uff09\uff0c\u4e26\u95e1\u660e\u4e86\u53ef\u4ee5\u8a2a\u554f\u548c\u4f7f\u7528\u6211\u5011\u7684\u7db2\u7ad9\uff0c\u670d\u52d9\uff0c\u61c9\u7528\u7a0b\u5e8f\uff0c\u7522\u54c1\u548c\u5167\u5bb9\uff08\u5305\u62ec\u4f46\u4e0d\u9650\u65bc\u6b64\uff09\u7684\u689d\u6b3e\u548c\u689d\u4ef6\u5e73\u53f0\uff09\uff08\u7d71\u7a31\u70ba\u201c\u670d\u52d9\u201d\uff09\u3002\u6211\u5011\u63d0\u4f9b\u7684\u670d\u52d9\u50c5\u4f9b\u79c1\u4eba\uff0c\u975e\u5546\u696d\u7528\u9014\u3002\u5c31\u672c\u689d\u6b3e\u800c\u8a00\uff0c\u201c\u60a8\u201d\u548c\u201c\u60a8\u7684\u201d\u662f\u6307\u60a8\u4f5c\u70ba\u670d\u52d9\u7684\u7528\u6236\u3002\n" +
                    "\u672c\u689d\u6b3e\u69cb\u6210\u60a8\u8207\u6211\u5011\u4e4b\u9593\u5177\u6709\u6cd5\u5f8b\u7d04\u675f\u529b\u7684\u5354\u8b70\u3002\u8acb\u82b1\u6642\u9593\u4ed4\u7d30\u95b1\u8b80\u5b83\u5011\u3002\n" +
                    "2.\u63a5\u53d7\u689d\u6b3e\n" +
                    "\n" +
                    "\u901a\u904e\u8a2a\u554f\u6216\u4f7f\u7528\u6211\u5011\u7684\u670d\u52d9\uff0c\u60a8\u78ba\u8a8d\u60a8\u53ef\u4ee5\u8207\u672c\u516c\u53f8\u7c3d\u8a02\u5177\u6709\u7d04\u675f\u529b\u7684\u5408\u540c\uff0c\u60a8\u63a5\u53d7\u9019\u4e9b\u689d\u6b3e\u4e26\u540c\u610f\u9075\u5b88\u9019\u4e9b\u689d\u6b3e\u3002\u60a8\u5c0d\u6211\u5011\u670d\u52d9\u7684\u8a2a\u554f\u548c\u4f7f\u7528\u9084\u53d7\u6211\u5011\u7684\u96b1\u79c1\u653f\u7b56\u548c\u4efb\u4f55\u5176\u4ed6\u653f\u7b56\u7684\u7d04\u675f\uff0c\u5176\u689d\u6b3e\u53ef\u4ee5\u76f4\u63a5\u5728\u5e73\u53f0\u4e0a\u627e\u5230\uff0c\u6216\u8005\u53ef\u4ee5\u5728\u79fb\u52d5\u8a2d\u5099\u7684\u9069\u7528\u61c9\u7528\u5546\u5e97\u4e0a\u4e0b\u8f09\u5e73\u53f0\u7684\u5730\u65b9\u627e\u5230\uff0c\u4e26\u4e14\u901a\u904e\u5f15\u7528\u4e26\u5165\u672c\u6587\u3002\n" +
                    "\u5982\u679c\u60a8\u4ee3\u8868\u4e00\u500b\u4f01\u696d\u6216\u5be6\u9ad4\u8a2a\u554f\u6216\u4f7f\u7528\u670d\u52d9\uff0c\u5247\uff08a\uff09\u201c\u60a8\u201d\u548c\u201c\u60a8\u7684\u201d\u5305\u62ec\u60a8\u4ee5\u53ca\u8a72\u4f01\u696d\u6216\u5be6\u9ad4\uff0c\uff08b\uff09\u60a8\u4ee3\u8868\u4e26\u4fdd\u8b49\u60a8\u662f\u8a72\u5be6\u9ad4\u7684\u6388\u6b0a\u4ee3\u8868\u3002\u6709\u6b0a\u7d04\u675f\u5be6\u9ad4\u9075\u5b88\u9019\u4e9b\u689d\u6b3e\u7684\u696d\u52d9\u6216\u5be6\u9ad4\uff0c\u4e26\u4e14\u60a8\u4ee3\u8868\u5be6\u9ad4\u540c\u610f\u9019\u4e9b\u689d\u6b3e\uff0c\u4e26\u4e14\uff08c\uff09\u60a8\u7684\u696d\u52d9\u6216\u5be6\u9ad4\u5c0d\u60a8\u8a2a\u554f\u6216\u4f7f\u7528\u670d\u52d9\u4ee5\u53ca\u5728\u6cd5\u5f8b\u548c\u8ca1\u52d9\u4e0a\u8ca0\u6709\u6cd5\u5f8b\u8cac\u4efb\u4f9b\u8207\u60a8\u5be6\u9ad4\u95dc\u806f\u7684\u5176\u4ed6\u4eba\uff08\u5305\u62ec\u4efb\u4f55\u54e1\u5de5\uff0c\u4ee3\u7406\u5546\u6216\u627f\u5305\u5546\uff09\u8a2a\u554f\u6216\u4f7f\u7528\u60a8\u7684\u5e33\u6236\u3002\n" +
                    "\u60a8\u53ef\u4ee5\u901a\u904e\u8a2a\u554f\u6216\u4f7f\u7528\u6211\u5011\u7684\u670d\u52d9\u63a5\u53d7\u689d\u6b3e\u3002\u60a8\u7406\u89e3\u4e26\u540c\u610f\uff0c\u5f9e\u90a3\u6642\u8d77\uff0c\u6211\u5011\u5c07\u60a8\u5c0d\u670d\u52d9\u7684\u8a2a\u554f\u6216\u4f7f\u7528\u8996\u70ba\u5c0d\u689d\u6b3e\u7684\u63a5\u53d7\u3002\n" +
                    "\u60a8\u61c9\u6253\u5370\u6216\u4fdd\u7559\u672c\u689d\u6b3e\u7684\u672c\u5730\u526f\u672c\u4ee5\u4f9b\u8a18\u9304\u3002\n" +
                    "3.\u689d\u6b3e\u8b8a\u66f4\n" +
                    "\n" +
                    "\u6211\u5011\u6703\u4e0d\u6642\u4fee\u6539\u9019\u4e9b\u689d\u6b3e\uff0c\u4f8b\u5982\uff0c\u7576\u6211\u5011\u66f4\u65b0\u670d\u52d9\u529f\u80fd\u6216\u6cd5\u898f\u767c\u751f\u8b8a\u5316\u6642\u3002\u6211\u5011\u5c07\u901a\u904e\u5546\u696d\u4e0a\u5408\u7406\u7684\u52aa\u529b\uff0c\u5c07\u9019\u4e9b\u689d\u6b3e\u7684\u4efb\u4f55\u91cd\u5927\u66f4\u6539\u901a\u77e5\u6240\u6709\u7528\u6236\uff0c\u4f8b\u5982\u901a\u904e\u6211\u5011\u5e73\u53f0\u4e0a\u7684\u901a\u77e5\uff0c\u4f46\u662f\uff0c\u60a8\u61c9\u5b9a\u671f\u67e5\u770b\u689d\u6b3e\u4ee5\u6aa2\u67e5\u6b64\u985e\u66f4\u6539\u3002\u6211\u5011\u9084\u5c07\u5728\u9019\u4e9b\u689d\u6b3e\u7684\u9802\u90e8\u66f4\u65b0\u201c\u6700\u5f8c\u66f4\u65b0\u201d\u65e5\u671f\uff0c\u4ee5\u53cd\u6620\u9019\u4e9b\u689d\u6b3e\u7684\u751f\u6548\u65e5\u671f\u3002\u60a8\u5728\u65b0\u689d\u6b3e\u65e5\u671f\u4e4b\u5f8c\u7e7c\u7e8c\u8a2a\u554f\u6216\u4f7f\u7528\u670d\u52d9\u5373\u8868\u793a\u60a8\u63a5\u53d7\u65b0\u689d\u6b3e\u3002\u5982\u679c\u60a8\u4e0d\u540c\u610f\u65b0\u689d\u6b3e\uff0c\u5247\u5fc5\u9808\u505c\u6b62\u8a2a\u554f\u6216\u4f7f\u7528\u670d\u52d9\u3002\n" +
                    "4.\u60a8\u5728\u6211\u5011\u7684\u8cec\u6236\n" +
                    "\n" +
                    "\u60a8\u7121\u9700\u5275\u5efa\u5e33\u6236\u5373\u53ef\u8a2a\u554f\u6216\u4f7f\u7528\u6211\u5011\u7684\u67d0\u4e9b\u670d\u52d9\u3002\n" +
                    "5.\u60a8\u5c0d\u6211\u5011\u670d\u52d9\u7684\u8a2a\u554f\u548c\u4f7f\u7528\n" +
                    "\n" +
                    "\u60a8\u5c0d\u670d\u52d9\u7684\u8a2a\u554f\u548c\u4f7f\u7528\u53d7\u9019\u4e9b\u689d\u6b3e\u548c\u6240\u6709\u9069\u7528\u6cd5\u5f8b\u548c\u6cd5\u898f\u7684\u7d04\u675f\u3002\u4f60\u4e0d\u53ef\u4ee5\uff1a\n" +
                    "\u2022 \u5982\u679c\u60a8\u6c92\u6709\u5b8c\u5168\u80fd\u529b\u548c\u6cd5\u5f8b\u4e0a\u7684\u80fd\u529b\u540c\u610f\u9019\u4e9b\u689d\u6b3e\uff0c\u8acb\u8a2a\u554f\u6216\u4f7f\u7528\u670d\u52d9\uff1b\n" +
                    "\u2022 \u57fa\u65bc\u670d\u52d9\u4fee\u6539\uff0c\u6539\u7de8\uff0c\u7ffb\u8b6f\uff0c\u53cd\u5411\u5de5\u7a0b\uff0c\u53cd\u5f59\u7de8\uff0c\u53cd\u7de8\u8b6f\u6216\u5275\u5efa\u4efb\u4f55\u6d3e\u751f\u4f5c\u54c1\uff0c\u5305\u62ec\u4efb\u4f55\u6587\u4ef6\uff0c\u8868\u6216\u6587\u6a94\uff08\u6216\u5176\u4efb\u4f55\u90e8\u5206\uff09\uff0c\u6216\u78ba\u5b9a\u6216\u5617\u8a66\u78ba\u5b9a\u4efb\u4f55\u6e90\u4ee3\u78bc\uff0c\u7b97\u6cd5\uff0c\u65b9\u6cd5\u6216\u6280\u8853\u9ad4\u73fe\u5e73\u53f0\u6216\u5176\u4efb\u4f55\u884d\u751f\u4f5c\u54c1\uff1b\n" +
                    "\u2022 \u5206\u767c\uff0c\u8a31\u53ef\uff0c\u8f49\u8b93\u6216\u5168\u90e8\u6216\u90e8\u5206\u51fa\u552e\u4efb\u4f55\u670d\u52d9\u6216\u5176\u4efb\u4f55\u884d\u751f\u4f5c\u54c1\uff1b\n" +
                    "\u2022 \u6536\u8cbb\u51fa\u552e\uff0c\u51fa\u79df\u6216\u79df\u8cc3\u670d\u52d9\uff0c\u6216\u4f7f\u7528\u5e73\u53f0\u505a\u5ee3\u544a\u6216\u9032\u884c\u4efb\u4f55\u5546\u696d\u5ba3\u50b3\uff1b\n" +
                    "\u2022 \u5e72\u64fe\u6216\u8a66\u5716\u5e72\u64fe\u670d\u52d9\u7684\u6b63\u5e38\u904b\u884c\uff0c\u7834\u58de\u6211\u5011\u7684\u7db2\u7ad9\u6216\u8207\u670d\u52d9\u9023\u63a5\u7684\u4efb\u4f55\u7db2\u7d61\uff0c\u6216\u7e5e\u904e\u6211\u5011\u53ef\u80fd\u7528\u4f86\u963b\u6b62\u6216\u9650\u5236\u5c0d\u670d\u52d9\u8a2a\u554f\u7684\u4efb\u4f55\u63aa\u65bd\uff1b\n" +
                    "\u2022 \u5c07\u5e73\u53f0\u6216\u5176\u4efb\u4f55\u90e8\u5206\u5408\u4f75\u5230\u4efb\u4f55\u5176\u4ed6\u7a0b\u5e8f\u6216\u7522\u54c1\u4e2d\u3002\u5728\u9019\u7a2e\u60c5\u6cc1\u4e0b\uff0c\u6211\u5011\u4fdd\u7559\u81ea\u884c\u6c7a\u5b9a\u62d2\u7d55\u63d0\u4f9b\u670d\u52d9\u6216\u9650\u5236\u8a2a\u554f\u670d\u52d9\u7684\u6b0a\u5229\uff1b\n" +
                    "\u2022 \u4f7f\u7528\u81ea\u52d5\u5316\u8173\u672c\u5f9e\u670d\u52d9\u4e2d\u6536\u96c6\u4fe1\u606f\u6216\u8207\u670d\u52d9\u9032\u884c\u4ea4\u4e92\uff1b\n" +
                    "\u2022 \u6050\u5687\u6216\u9a37\u64fe\u4ed6\u4eba\uff0c\u6216\u717d\u52d5\u57fa\u65bc\u7a2e\u65cf\uff0c\u6027\u5225\uff0c\u5b97\u6559\uff0c\u570b\u7c4d\uff0c\u6b98\u969c\uff0c\u6027\u53d6\u5411\u6216\u5e74\u9f61\u7684\u9732\u9aa8\u8272\u60c5\uff0c\u66b4\u529b\u6216\u6b67\u8996\uff1b\n" +
                    "\u2022 \u4f7f\u7528\u670d\u52d9\u4ee5\u4efb\u4f55\u65b9\u5f0f\u4e0a\u50b3\uff0c\u50b3\u8f38\uff0c\u5206\u767c\uff0c\u5b58\u5132\u6216\u4ee5\u5176\u4ed6\u65b9\u5f0f\u63d0\u4f9b\uff1a\n" +
                    "\u2022\n" +
                    "o \u5305\u542b\u75c5\u6bd2\uff0c\u7279\u6d1b\u4f0a\u6728\u99ac\uff0c\u8815\u87f2\uff0c\u908f\u8f2f\u70b8\u5f48\u6216\u5176\u4ed6\u60e1\u610f\u6216\u6280\u8853\u6709\u5bb3\u6750\u6599\u7684\u6587\u4ef6\uff1b\n" +
                    "o \u4efb\u4f55\u672a\u7d93\u8acb\u6c42\u6216\u672a\u7d93\u6388\u6b0a\u7684\u5ee3\u544a\uff0c\u62db\u652c\uff0c\u4fc3\u92b7\u6750\u6599\uff0c\u201c\u5783\u573e\u90f5\u4ef6\u201d\uff0c\u201c\u5783\u573e\u90f5\u4ef6\u201d\uff0c\u201c\u9023\u9396\u4fe1\u201d\uff0c\u201c\u91d1\u5b57\u5854\u8a08\u5283\u201d\u6216\u4efb\u4f55\u5176\u4ed6\u7981\u6b62\u7684\u62db\u652c\u5f62\u5f0f\uff1b\n" +
                    "o \u4efb\u4f55\u7b2c\u4e09\u65b9\u7684\u4efb\u4f55\u79c1\u4eba\u4fe1\u606f\uff0c\u5305\u62ec\u5730\u5740\uff0c\u96fb\u8a71\u865f\u78bc\uff0c\u96fb\u5b50\u90f5\u4ef6\u5730\u5740\uff0c\u500b\u4eba\u8eab\u4efd\u8b49\u660e\u6587\u4ef6\u4e2d\u7684\u865f\u78bc\u548c\u529f\u80fd\uff08\u4f8b\u5982\uff0c\u570b\u6c11\u4fdd\u96aa\u865f\u78bc\uff0c\u8b77\u7167\u865f\u78bc\uff09\u6216\u4fe1\u7528\u5361\u865f\u78bc\uff1b\n" +
                    "o \u4efb\u4f55\u4fb5\u72af\u6216\u53ef\u80fd\u4fb5\u72af\u4ed6\u4eba\u7248\u6b0a\uff0c\u5546\u6a19\u6216\u5176\u4ed6\u77e5\u8b58\u7522\u6b0a\u6216\u96b1\u79c1\u6b0a\u7684\u6750\u6599\uff1b\n" +
                    "o \u4efb\u4f55\u8ab9\u8b17\u4ed6\u4eba\uff0c\u6deb\u7a62\uff0c\u4ee4\u4eba\u53cd\u611f\uff0c\u53ef\u6068\u6216\u5177\u6709\u717d\u52d5\u6027\u7684\u6750\u6599\uff1b\n" +
                    "o \u69cb\u6210\uff0c\u9f13\u52f5\u6216\u63d0\u4f9b\u5211\u4e8b\u72af\u7f6a\uff0c\u5371\u96aa\u6d3b\u52d5\u6216\u81ea\u6211\u50b7\u5bb3\u7684\u4efb\u4f55\u6750\u6599\uff1b\n" +
                    "o \u6545\u610f\u8a2d\u8a08\u7528\u4f86\u6311\u91c1\u6216\u6fc0\u6012\u4eba\uff0c\u7279\u5225\u662f\u5de8\u9b54\u7684\u6750\u6599\uff0c\u6216\u610f\u5716\u9a37\u64fe\uff0c\u6050\u5687\uff0c\u56f0\u64fe\uff0c\u4f7f\u4eba\u96e3\u582a\u6216\u6cae\u55aa\u7684\u4efb\u4f55\u6750\u6599\uff1b\n" +
                    "o \u5305\u542b\u4efb\u4f55\u5a01\u8105\uff0c\u5305\u62ec\u4eba\u8eab\u66b4\u529b\u5a01\u8105\u7684\u4efb\u4f55\u6750\u6599\uff1b\n" +
                    "o \u4efb\u4f55\u7a2e\u65cf\u4e3b\u7fa9\u6216\u6b67\u8996\u6027\u7684\u6750\u6599\uff0c\u5305\u62ec\u57fa\u65bc\u7a2e\u65cf\uff0c\u5b97\u6559\uff0c\u5e74\u9f61\uff0c\u6027\u5225\uff0c\u6b98\u75be\u6216\u6027\u884c\u70ba\u7684\u6b67\u8996\uff1b\n" +
                    "o \u6839\u64da\u516c\u53f8\u7684\u5224\u65b7\uff0c\u662f\u4ee4\u4eba\u53cd\u611f\u7684\u6216\u9650\u88fd\u6216\u7981\u6b62\u4efb\u4f55\u5176\u4ed6\u4eba\u4f7f\u7528\u670d\u52d9\u7684\u6750\u6599\uff0c\u6216\u53ef\u80fd\u4f7f\u516c\u53f8\uff0c\u670d\u52d9\u6216\u5176\u7528\u6236\u906d\u53d7\u4efb\u4f55\u5f62\u5f0f\u7684\u50b7\u5bb3\u6216\u8cac\u4efb\u7684\u6750\u6599\u3002\n" +
                    "6\uff0c\u77e5\u8b58\u7522\u6b0a\n" +
                    "\n" +
                    "\u6211\u5011\u5c0a\u91cd\u77e5\u8b58\u7522\u6b0a\uff0c\u4e26\u8981\u6c42\u60a8\u4e5f\u9019\u6a23\u505a\u3002\u4f5c\u70ba\u8a2a\u554f\u548c\u4f7f\u7528\u670d\u52d9\u7684\u689d\u4ef6\uff0c\u60a8\u540c\u610f\u4e0d\u4f7f\u7528\u670d\u52d9\u4fb5\u72af\u4efb\u4f55\u77e5\u8b58\u7522\u6b0a\u3002\u5c0d\u65bc\u4efb\u4f55\u4fb5\u72af\u6216\u88ab\u6307\u7a31\u4fb5\u72af\u4efb\u4f55\u7248\u6b0a\u6216\u5176\u4ed6\u77e5\u8b58\u7522\u6b0a\u7684\u7528\u6236\uff0c\u6211\u5011\u4fdd\u7559\u96a8\u6642\u914c\u60c5\u6c7a\u5b9a\u5728\u4e0d\u901a\u77e5\u7684\u60c5\u6cc1\u4e0b\u901a\u77e5\u6216\u4e0d\u901a\u77e5\u7684\u6b0a\u5229\u3002\n" +
                    "7\uff0c\u5167\u5bb9\n" +
                    "\n" +
                    "A.\u516c\u53f8\u5167\u5bb9\n" +
                    "\u5728\u60a8\u8207\u516c\u53f8\u4e4b\u9593\uff0c\u670d\u52d9\u7684\u6240\u6709\u5167\u5bb9\uff0c\u8edf\u4ef6\uff0c\u5716\u50cf\uff0c\u6587\u672c\uff0c\u5716\u5f62\uff0c\u63d2\u5716\uff0c\u5fbd\u6a19\uff0c\u5c08\u5229\uff0c\u5546\u6a19\uff0c\u670d\u52d9\u6a19\u8a18\uff0c\u7248\u6b0a\uff0c\u7167\u7247\uff0c\u97f3\u983b\uff0c\u8996\u983b\uff0c\u97f3\u6a02\u548c\u201c\u5916\u89c0\u201d\u90fd\u5c07\u8207\u8207\u516c\u53f8\u76f8\u95dc\u7684\u6240\u6709\u77e5\u8b58\u7522\u6b0a\uff08\u201c\u516c\u53f8\u5167\u5bb9\u201d\uff09\u5747\u7531\u516c\u53f8\u64c1\u6709\u6216\u8a31\u53ef\uff0c\u53ef\u4ee5\u7406\u89e3\u70ba\u60a8\u6216\u8a31\u53ef\u4eba\u5c07\u64c1\u6709\u60a8\u901a\u904e\u670d\u52d9\u4e0a\u50b3\u6216\u50b3\u8f38\u7684\u4efb\u4f55\u7528\u6236\u5167\u5bb9\uff08\u5b9a\u7fa9\u898b\u4e0b\u6587\uff09\u3002\u56b4\u683c\u7981\u6b62\u5c07\u672c\u516c\u53f8\u5167\u5bb9\u6216\u670d\u52d9\u4e0a\u7684\u6750\u6599\u7528\u65bc\u672c\u689d\u6b3e\u672a\u660e\u78ba\u5141\u8a31\u7684\u4efb\u4f55\u76ee\u7684\u3002\u672a\u7d93\u6211\u5011\u6216\uff08\u5728\u9069\u7528\u60c5\u6cc1\u4e0b\uff09\u4efb\u4f55\u76ee\u7684\uff0c\u4e0d\u5f97\u51fa\u65bc\u4efb\u4f55\u76ee\u7684\u4e0b\u8f09\uff0c\u8907\u88fd\uff0c\u8907\u88fd\uff0c\u5206\u767c\uff0c\u50b3\u64ad\uff0c\u50b3\u64ad\uff0c\u986f\u793a\uff0c\u51fa\u552e\uff0c\u8a31\u53ef\u6216\u4ee5\u5176\u4ed6\u65b9\u5f0f\u5229\u7528\u6b64\u985e\u5167\u5bb9\u00a0\u6211\u5011\u8a31\u53ef\u4eba\u7684\u4e8b\u5148\u66f8\u9762\u540c\u610f\u3002\u6211\u5011\u548c\u8a31\u53ef\u4eba\u4fdd\u7559\u5176\u5167\u5bb9\u4e2d\u672a\u660e\u78ba\u6388\u4e88\u7684\u6240\u6709\u6b0a\u5229\u3002\n" +
                    "\u6839\u64da\u689d\u6b3e\u7684\u689d\u6b3e\u548c\u689d\u4ef6\uff0c\u7279\u6b64\u6388\u4e88\u60a8\u975e\u5c08\u6709\uff0c\u6709\u9650\uff0c\u4e0d\u53ef\u8f49\u8b93\uff0c\u4e0d\u53ef\u518d\u8a31\u53ef\uff0c\u53ef\u64a4\u92b7\u7684\u8a2a\u554f\u548c\u4f7f\u7528\u670d\u52d9\u7684\u8a31\u53ef\uff0c\u5305\u62ec\u5728\u8a31\u53ef\u7684\u8a2d\u5099\u4e0a\u4e0b\u8f09\u5e73\u53f0\u4ee5\u53ca\u901a\u904e\u4f7f\u7528\u670d\u52d9\u8a2a\u554f\u516c\u53f8\u7684\u5167\u5bb9\u3002\u516c\u53f8\u4fdd\u7559\u672c\u670d\u52d9\u548c\u516c\u53f8\u5167\u5bb9\u4e2d\u672a\u660e\u78ba\u6388\u4e88\u7684\u6240\u6709\u6b0a\u5229\u3002\u60a8\u627f\u8a8d\u4e26\u540c\u610f\uff0c\u516c\u53f8\u53ef\u4ee5\u96a8\u6642\u51fa\u65bc\u4efb\u4f55\u539f\u56e0\u6216\u6c92\u6709\u7406\u7531\u7d42\u6b62\u672c\u8a31\u53ef\u3002\n" +
                    "B.\u7528\u6236\u751f\u6210\u7684\u5167\u5bb9\n" +
                    "\u53ef\u80fd\u5141\u8a31\u7528\u6236\u901a\u904e\u670d\u52d9\u751f\u6210\u5167\u5bb9\uff08\u201c\u7528\u6236\u5167\u5bb9\u201d\uff09\u3002\u7528\u6236\u9084\u53ef\u4ee5\u901a\u904e\u670d\u52d9\u5c07\u97f3\u6a02\uff0c\u5716\u5f62\uff0c\u8cbc\u7d19\u548c\u516c\u53f8\u63d0\u4f9b\u7684\u5176\u4ed6\u5143\u7d20\uff08\u201c\u516c\u53f8\u7684\u5143\u7d20\u201d\uff09\u758a\u52a0\u5230\u6b64\u7528\u6236\u5167\u5bb9\u548c\u6b64\u7528\u6236\u5167\u5bb9\u4e0a\u3002\u7528\u6236\u5167\u5bb9\u4e2d\u7684\u4fe1\u606f\u548c\u6750\u6599\uff0c\u5305\u62ec\u5305\u542b\u516c\u53f8\u8981\u7d20\u7684\u7528\u6236\u5167\u5bb9\uff0c\u5747\u672a\u7d93\u6211\u5011\u9a57\u8b49\u6216\u6279\u51c6\u3002\u5176\u4ed6\u7528\u6236\u5728\u6211\u5011\u5e73\u53f0\u4e0a\u8868\u9054\u7684\u89c0\u9ede\u4e26\u4e0d\u4ee3\u8868\u6211\u5011\u7684\u89c0\u9ede\u6216\u50f9\u503c\u89c0\u3002\n" +
                    "\u60a8\u53ef\u4ee5\u5728\u7b2c\u4e09\u65b9\u8a17\u7ba1\u7684\u7db2\u7ad9\u6216\u5e73\u53f0\u4e0a\u5171\u4eab\uff0c\u4e0a\u50b3\u6216\u50b3\u8f38\u60a8\u7684\u7528\u6236\u5167\u5bb9\uff0c\u5305\u62ec\u5305\u542b\u516c\u53f8\u5143\u7d20\u7684\u7528\u6236\u5167\u5bb9\u3002\u5982\u679c\u60a8\u6c7a\u5b9a\u9019\u6a23\u505a\uff0c\u5247\u5fc5\u9808\u9075\u5b88\u5176\u5167\u5bb9\u6307\u5357\u4ee5\u53ca\u4e0a\u9762\u201c\u60a8\u5c0d\u6211\u5011\u670d\u52d9\u7684\u8a2a\u554f\u548c\u4f7f\u7528\u201d\u4e2d\u5217\u51fa\u7684\u6a19\u6e96\u3002\n" +
                    "\u60a8\u4fdd\u8b49\u4efb\u4f55\u6b64\u985e\u4f9b\u6b3e\u5747\u7b26\u5408\u9019\u4e9b\u6a19\u6e96\uff0c\u4e26\u4e14\u60a8\u5c07\u5c0d\u6211\u5011\u627f\u64d4\u8cac\u4efb\uff0c\u4e26\u5c0d\u4efb\u4f55\u9055\u53cd\u8a72\u4fdd\u8b49\u7684\u884c\u70ba\u5411\u6211\u5011\u4f5c\u51fa\u8ce0\u511f\u3002\u9019\u610f\u5473\u8457\u60a8\u5c07\u5c0d\u7531\u65bc\u9055\u53cd\u4fdd\u4fee\u898f\u5b9a\u800c\u906d\u53d7\u7684\u4efb\u4f55\u640d\u5931\u6216\u640d\u5bb3\u8ca0\u8cac\u3002\n" +
                    "\u60a8\u4fdd\u8b49\u60a8\u7684\u7528\u6236\u5167\u5bb9\u4e0d\u6703\u6deb\u7a62\uff0c\u5a01\u8105\uff0c\u9a37\u64fe\uff0c\u8ab9\u8b17\uff0c\u6b3a\u9a19\uff0c\u6b3a\u8a50\uff0c\u4fb5\u72af\u4ed6\u4eba\u96b1\u79c1\uff0c\u5192\u72af\u4ed6\u4eba\uff0c\u8ab9\u8b17\u4ed6\u4eba\u6216\u975e\u6cd5\u3002\u60a8\u4fdd\u8b49\u60a8\u7684\u7528\u6236\u5167\u5bb9\u4e0d\u6703\u4fb5\u72af\u4efb\u4f55\u4e00\u65b9\u6216\u500b\u4eba\u7684\u4efb\u4f55\u5c08\u5229\uff0c\u5546\u6a19\uff0c\u5546\u696d\u79d8\u5bc6\uff0c\u7248\u6b0a\u6216\u5176\u4ed6\u77e5\u8b58\u7522\u6b0a\u6216\u5c08\u6709\u6b0a\u6216\u96b1\u79c1\u6b0a\u3002\n" +
                    "\u6211\u5011\u9084\u6709\u6b0a\u5411\u4efb\u4f55\u8072\u7a31\u60a8\u767c\u5e03\u6216\u4e0a\u50b3\u5230\u6211\u5011\u670d\u52d9\u7684\u4efb\u4f55\u7528\u6236\u5167\u5bb9\u69cb\u6210\u4fb5\u72af\u5176\u77e5\u8b58\u7522\u6b0a\u6216\u96b1\u79c1\u6b0a\u7684\u7b2c\u4e09\u65b9\u62ab\u9732\u60a8\u7684\u8eab\u4efd\u3002\n" +
                    "8\uff0c\u8ce0\u511f\n" +
                    "\n" +
                    "\u60a8\u540c\u610f\u70ba\u516c\u53f8\uff0c\u5176\u6bcd\u516c\u53f8\uff0c\u5b50\u516c\u53f8\u548c\u95dc\u806f\u516c\u53f8\u4ee5\u53ca\u5176\u5404\u81ea\u7684\u9ad8\u7d1a\u7ba1\u7406\u4eba\u54e1\uff0c\u8463\u4e8b\uff0c\u50f1\u54e1\uff0c\u4ee3\u7406\u4eba\u548c\u9867\u554f\u5404\u81ea\u7684\u4efb\u4f55\uff0c\u6240\u6709\u7d22\u8ce0\uff0c\u8cac\u4efb\uff0c\u6210\u672c\u548c\u8cbb\u7528\u9032\u884c\u8faf\u8b77\uff0c\u8ce0\u511f\u4e26\u4f7f\u4ed6\u5011\u514d\u53d7\u640d\u5bb3\uff0c\u5305\u62ec\uff1a\u4f46\u4e0d\u9650\u65bc\u56e0\u60a8\u6216\u60a8\u7684\u4efb\u4f55\u7528\u6236\u9055\u53cd\u672c\u689d\u6b3e\u800c\u7522\u751f\u7684\u5f8b\u5e2b\u8cbb\u7528\u548c\u652f\u51fa\uff0c\u6216\u56e0\u9055\u53cd\u60a8\u6839\u64da\u672c\u689d\u6b3e\u627f\u64d4\u7684\u7fa9\u52d9\uff0c\u9673\u8ff0\u548c\u4fdd\u8b49\u800c\u5f15\u8d77\u7684\u5f8b\u5e2b\u8cbb\u7528\u3002\n" +
                    "9.\u4fdd\u4fee\u7bc4\u570d\n" +
                    "\n" +
                    "\u9019\u4e9b\u689d\u6b3e\u4e2d\u7684\u4efb\u4f55\u5167\u5bb9\u5747\u4e0d\u6703\u5f71\u97ff\u60a8\u7121\u6cd5\u7acb\u7d04\u540c\u610f\u66f4\u6539\u6216\u653e\u68c4\u7684\u5408\u6cd5\u6b0a\u5229\uff0c\u4e26\u4e14\u61c9\u59cb\u7d42\u4f5c\u200b\u200b\u70ba\u6d88\u8cbb\u8005\u4f7f\u7528\u3002\n" +
                    "\u9019\u4e9b\u670d\u52d9\u5747\u6309\u201c\u539f\u6a23\u201d\u63d0\u4f9b\uff0c\u5c0d\u65bc\u5b83\u5011\uff0c\u6211\u5011\u4e0d\u505a\u4efb\u4f55\u64d4\u4fdd\u6216\u9673\u8ff0\u3002\u7279\u5225\u662f\uff0c\u6211\u5011\u4e0d\u4ee3\u8868\u6216\u4fdd\u8b49\u60a8\uff1a\n" +
                    "\u2022 \u60a8\u5c0d\u670d\u52d9\u7684\u4f7f\u7528\u5c07\u6eff\u8db3\u60a8\u7684\u8981\u6c42\uff1b\n" +
                    "\u2022 \u60a8\u5c0d\u670d\u52d9\u7684\u4f7f\u7528\u5c07\u4e0d\u53d7\u5e72\u64fe\uff0c\u53ca\u6642\uff0c\u5b89\u5168\u6216\u6c92\u6709\u932f\u8aa4\uff1b\n" +
                    "\u2022 \u60a8\u56e0\u4f7f\u7528\u670d\u52d9\u800c\u7372\u5f97\u7684\u4efb\u4f55\u4fe1\u606f\u90fd\u662f\u6e96\u78ba\u6216\u53ef\u9760\u7684\uff1b\u548c\n" +
                    "\u2022 \u5c07\u7cfe\u6b63\u4f5c\u70ba\u670d\u52d9\u4e00\u90e8\u5206\u63d0\u4f9b\u7d66\u60a8\u7684\u4efb\u4f55\u8edf\u4ef6\u7684\u64cd\u4f5c\u6216\u529f\u80fd\u65b9\u9762\u7684\u7f3a\u9677\u3002\n" +
                    "\u9664\u5728\u689d\u6b3e\u4e2d\u660e\u78ba\u5217\u51fa\u7684\u670d\u52d9\u5916\uff0c\u6c92\u6709\u4efb\u4f55\u689d\u4ef6\uff0c\u64d4\u4fdd\u6216\u5176\u4ed6\u689d\u6b3e\uff08\u5305\u62ec\u95dc\u65bc\u6eff\u610f\u8cea\u91cf\uff0c\u76ee\u7684\u9069\u7528\u6027\u6216\u8207\u63cf\u8ff0\u76f8\u7b26\u7684\u4efb\u4f55\u9ed8\u793a\u689d\u6b3e\uff09\u3002\u6211\u5011\u53ef\u80fd\u6703\u96a8\u6642\u66f4\u6539\uff0c\u66ab\u505c\uff0c\u64a4\u56de\u6216\u9650\u5236\u6211\u5011\u5e73\u53f0\u7684\u5168\u90e8\u6216\u4efb\u4f55\u90e8\u5206\u7684\u53ef\u7528\u6027\uff0c\u4ee5\u7528\u65bc\u696d\u52d9\u548c\u904b\u71df\u539f\u56e0\uff0c\u6055\u4e0d\u53e6\u884c\u901a\u77e5\n" +
                    "10.\u8cac\u4efb\u9650\u5236\n" +
                    "\n" +
                    "\u672c\u689d\u6b3e\u4e2d\u7684\u4efb\u4f55\u5167\u5bb9\u5747\u4e0d\u6392\u9664\u6216\u9650\u5236\u6211\u5011\u5c0d\u9069\u7528\u6cd5\u5f8b\u53ef\u80fd\u4e0d\u5408\u6cd5\u6392\u9664\u6216\u9650\u5236\u7684\u640d\u5931\u7684\u8cac\u4efb\u3002\u9019\u5305\u62ec\u56e0\u6211\u5011\u7684\u758f\u5ffd\u6216\u50f1\u54e1\uff0c\u4ee3\u7406\u5546\u6216\u5206\u5305\u5546\u7684\u758f\u5ffd\u9020\u6210\u7684\u6b7b\u4ea1\u6216\u4eba\u8eab\u50b7\u5bb3\u4ee5\u53ca\u6b3a\u8a50\u6216\u6b3a\u8a50\u6027\u9673\u8ff0\u3002\n" +
                    "\u6839\u64da\u4ee5\u4e0a\u689d\u6b3e\uff0c\u6211\u5011\u5c0d\u4ee5\u4e0b\u4e8b\u9805\u4e0d\u627f\u64d4\u4efb\u4f55\u8cac\u4efb\uff1a\n" +
                    "\u2022 \uff08I\uff09\u4efb\u4f55\u5229\u6f64\u640d\u5931\uff08\u7121\u8ad6\u662f\u76f4\u63a5\u9084\u662f\u9593\u63a5\u5f15\u8d77\u7684\uff09\uff1b\uff08II\uff09\u5546\u8b7d\u7684\u4efb\u4f55\u640d\u5931\uff1b\uff08III\uff09\u4efb\u4f55\u6a5f\u6703\u7684\u640d\u5931\uff1b\uff08IV\uff09\u60a8\u6240\u906d\u53d7\u7684\u4efb\u4f55\u6578\u64da\u4e1f\u5931\uff1b\u6216\uff08V\uff09\u60a8\u53ef\u80fd\u5f15\u8d77\u7684\u4efb\u4f55\u9593\u63a5\u6216\u9593\u63a5\u640d\u5931\u3002\n" +
                    "\u2022 \u7531\u65bc\u4ee5\u4e0b\u539f\u56e0\uff0c\u60a8\u53ef\u80fd\u9020\u6210\u7684\u4efb\u4f55\u640d\u5931\u6216\u640d\u58de\uff1a\n" +
                    "o \u6211\u5011\u53ef\u80fd\u5c0d\u670d\u52d9\u9032\u884c\u7684\u4efb\u4f55\u66f4\u6539\uff0c\u6216\u56e0\u63d0\u4f9b\u670d\u52d9\u800c\u6c38\u4e45\u6216\u66ab\u6642\u505c\u6b62\uff08\u6216\u670d\u52d9\u4e2d\u7684\u4efb\u4f55\u529f\u80fd\uff09\uff1b\n" +
                    "o \u901a\u904e\u4f7f\u7528\u670d\u52d9\u7dad\u8b77\u6216\u50b3\u8f38\u7684\u4efb\u4f55\u5167\u5bb9\u548c\u5176\u4ed6\u901a\u4fe1\u6578\u64da\u7684\u522a\u9664\uff0c\u640d\u58de\u6216\u5b58\u5132\u5931\u6557\uff1b\n" +
                    "\u8acb\u6ce8\u610f\uff0c\u6211\u5011\u50c5\u63d0\u4f9b\u4f9b\u500b\u4eba\u4f7f\u7528\u7684\u5e73\u53f0\u3002\u60a8\u540c\u610f\u4e0d\u5c0d\u4efb\u4f55\u5546\u696d\u6216\u5546\u696d\u76ee\u7684\u4f7f\u7528\u6211\u5011\u7684\u5e73\u53f0\uff0c\u4e26\u4e14\u6211\u5011\u5c0d\u4efb\u4f55\u5229\u6f64\u640d\u5931\uff0c\u5546\u696d\u640d\u5931\uff0c\u5546\u8b7d\u6216\u5546\u696d\u8072\u8b7d\u640d\u5931\uff0c\u5546\u696d\u4e2d\u65b7\u6216\u5546\u696d\u6a5f\u6703\u640d\u5931\u6982\u4e0d\u8ca0\u8cac\u3002\n" +
                    "\u7121\u8ad6\u6211\u5011\u662f\u5426\u5df2\u88ab\u544a\u77e5\u6216\u61c9\u8a72\u77e5\u9053\u4efb\u4f55\u6b64\u985e\u640d\u5931\u7684\u53ef\u80fd\u6027\uff0c\u90fd\u61c9\u9069\u7528\u65bc\u6211\u5011\u5c0d\u60a8\u7684\u8cac\u4efb\u7684\u9019\u4e9b\u9650\u5236\u3002\n" +
                    "\u60a8\u5c0d\u53ef\u80fd\u9069\u7528\u65bc\u60a8\u4f7f\u7528\u6211\u5011\u7684\u670d\u52d9\u7684\u4efb\u4f55\u79fb\u52d5\u8cbb\u7528\u8ca0\u8cac\uff0c\u5305\u62ec\u6587\u672c\u6d88\u606f\u548c\u6578\u64da\u8cbb\u7528\u3002\u5982\u679c\u4e0d\u78ba\u5b9a\u9019\u4e9b\u8cbb\u7528\u662f\u591a\u5c11\uff0c\u5247\u5728\u4f7f\u7528\u670d\u52d9\u4e4b\u524d\uff0c\u61c9\u5148\u8aee\u8a62\u670d\u52d9\u63d0\u4f9b\u5546\u3002\n" +
                    "11\uff0c\u5176\u4ed6\u689d\u6b3e\n" +
                    "\n" +
                    "\u2022 \u4e00\u7a2e\u3002\u9069\u7528\u6cd5\u5f8b\u548c\u53f8\u6cd5\u7ba1\u8f44\u5340\u3002\u9019\u4e9b\u689d\u6b3e\uff0c\u5176\u4e3b\u984c\u548c\u69cb\u6210\u53d7\u9019\u4e9b\u689d\u6b3e\u5f15\u8d77\u7684\u6216\u8207\u4e4b\u76f8\u95dc\u7684\u4e2d\u83ef\u4eba\u6c11\u5171\u548c\u570b\u6cd5\u5f8b\uff08\u5305\u62ec\u8207\u9019\u4e9b\u689d\u6b3e\u7684\u5b58\u5728\uff0c\u6709\u6548\u6027\u6216\u7d42\u6b62\u6709\u95dc\u7684\u4efb\u4f55\u554f\u984c\uff0c\u61c9\u79fb\u4ea4\u7d66\u4e2d\u570b\u4efb\u4f55\u4e3b\u7ba1\u6cd5\u9662\u3002\u5982\u679c\u60a8\u6240\u5c45\u4f4f\u7684\u570b\u5bb6/\u5730\u5340\u7684\u6cd5\u9662\u4e0d\u6703\u5c07\u4e2d\u570b\u6cd5\u5f8b\u9069\u7528\u65bc\u67d0\u4e9b\u985e\u578b\u7684\u7cfe\u7d1b\uff0c\u5247\u5728\u4e0d\u9069\u7528\u4e2d\u570b\u6cd5\u5f8b\u7684\u60c5\u6cc1\u4e0b\uff0c\u8cb4\u570b\u6cd5\u5f8b\u5c07\u9069\u7528\u65bc\u8207\u9019\u4e9b\u689d\u6b3e\u76f8\u95dc\u7684\u6b64\u985e\u7cfe\u7d1b\u3002\u5982\u679c\u60a8\u6240\u5728\u570b\u5bb6/\u5730\u5340\u7684\u6cd5\u5f8b\u6216\u6cd5\u9662\u4e0d\u5141\u8a31\u60a8\u540c\u610f\u8a72\u722d\u7aef\u7684\u7ba1\u8f44\u6b0a\uff0c\u5247\u60a8\u7576\u5730\u7684\u7ba1\u8f44\u6b0a\u548c\u5730\u9ede\u5c07\u9069\u7528\u65bc\u8207\u9019\u4e9b\u689d\u6b3e\u76f8\u95dc\u7684\u6b64\u985e\u722d\u7aef\u3002\n" +
                    "\u2022 b\u3002\u6574\u500b\u5354\u8b70\u3002\u9019\u4e9b\u689d\u6b3e\u69cb\u6210\u60a8\u8207\u516c\u53f8\u4e4b\u9593\u7684\u5168\u90e8\u6cd5\u5f8b\u5354\u8b70\uff0c\u4e26\u7ba1\u8f44\u60a8\u5c0d\u670d\u52d9\u7684\u4f7f\u7528\uff0c\u4e26\u5b8c\u5168\u53d6\u4ee3\u60a8\u8207\u516c\u53f8\u4e4b\u9593\u6709\u95dc\u670d\u52d9\u7684\u4efb\u4f55\u5148\u524d\u5354\u8b70\u3002\n" +
                    "\u2022 C\u3002\u6c92\u6709\u8c41\u514d\u3002\u6211\u5011\u672a\u80fd\u5805\u6301\u6216\u57f7\u884c\u9019\u4e9b\u689d\u6b3e\u7684\u4efb\u4f55\u898f\u5b9a\uff0c\u4e0d\u61c9\u89e3\u91cb\u70ba\u653e\u68c4\u4efb\u4f55\u898f\u5b9a\u6216\u6b0a\u5229\u3002\n" +
                    "\u2022 d\u3002\u5b89\u5168\u3002\u6211\u5011\u4e0d\u4fdd\u8b49\u6211\u5011\u7684\u5e73\u53f0\u5c07\u662f\u5b89\u5168\u7684\u6216\u6c92\u6709\u6f0f\u6d1e\u6216\u75c5\u6bd2\u3002\u60a8\u8ca0\u8cac\u914d\u7f6e\u60a8\u7684\u4fe1\u606f\u6280\u8853\uff0c\u8a08\u7b97\u6a5f\u7a0b\u5e8f\u548c\u5e73\u53f0\u4ee5\u8a2a\u554f\u6211\u5011\u7684\u5e73\u53f0\u3002\u60a8\u61c9\u8a72\u4f7f\u7528\u81ea\u5df1\u7684\u75c5\u6bd2\u9632\u8b77\u8edf\u4ef6\u3002\n" +
                    "\u2022 e\u3002\u5e74\u9f61\u9650\u5236\u3002\u8a72\u5e73\u53f0\u50c5\u9069\u7528\u65bc13\u6b72\u4ee5\u4e0a\u7684\u4eba\uff08\u9664\u975e\u8a72\u5e73\u53f0\u50c5\u9069\u7528\u65bc\u97d3\u570b14\u6b72\u4ee5\u4e0a\u7684\u4eba\uff09\uff0c\u9664\u975e\u7372\u5f97\u7236\u6bcd\u6216\u6cd5\u5b9a\u76e3\u8b77\u4eba\u7684\u540c\u610f\u3002\u901a\u904e\u4f7f\u7528\u5e73\u53f0\uff0c\u60a8\u78ba\u8a8d\u60a8\u5df2\u7d93\u8d85\u904e\u4e0a\u8ff0\u6307\u5b9a\u7684\u5e74\u9f61\u3002\u5982\u679c\u6211\u5011\u767c\u73fe\u4e0a\u8ff0\u6307\u5b9a\u5e74\u9f61\u4ee5\u4e0b\u7684\u67d0\u4eba\u6b63\u5728\u4f7f\u7528\u5e73\u53f0\uff0c\u6211\u5011\u5c07\u7d42\u6b62\u8a72\u7528\u6236\u7684\u5e33\u6236\u3002\u6b64\u5916\uff0c\u5982\u679c\u60a8\u672a\u9054\u5230\u4e0a\u8ff0\u6307\u5b9a\u5e74\u9f61\uff0c\u5247\u8868\u793a\u60a8\u78ba\u8a8d\u60a8\u5df2\u7372\u5f97\u7236\u6bcd\u6216\u76e3\u8b77\u4eba\u7684\u5408\u6cd5\u8a31\u53ef\u624d\u80fd\u8a2a\u554f\u6216\u4f7f\u7528\u5e73\u53f0\uff0c\u4e26\u4e14\u5b8c\u5168\u6709\u80fd\u529b\u4e26\u6709\u80fd\u529b\u7c3d\u7f72\uff0c\u9075\u5b88\u4e26\u9075\u5b88\u672c\u689d\u6b3e\u3002\n" +
                    "\u2022 F\u3002\u53ef\u5206\u5272\u6027\u3002\u5982\u679c\u6709\u7ba1\u8f44\u6b0a\u5c0d\u6b64\u4e8b\u505a\u51fa\u88c1\u6c7a\u7684\u4efb\u4f55\u6cd5\u9662\u88c1\u5b9a\u672c\u689d\u6b3e\u7684\u4efb\u4f55\u898f\u5b9a\u7121\u6548\uff0c\u5247\u8a72\u689d\u6b3e\u5c07\u5f9e\u672c\u689d\u6b3e\u4e2d\u522a\u9664\uff0c\u800c\u4e0d\u6703\u5f71\u97ff\u672c\u689d\u6b3e\u7684\u5176\u9918\u90e8\u5206\uff0c\u4e26\u4e14\u672c\u689d\u6b3e\u7684\u5176\u9918\u898f\u5b9a\u5c07\u7e7c\u7e8c\u662f\u6709\u6548\u548c\u53ef\u57f7\u884c\u7684\u3002\n" +
                    "\u4efb\u4f55\u554f\u984c\uff1f\n" +
                    "\u901a\u904e[contact@mail.example]\u8207\u6211\u5011\u806f\u7e6b\n" +
                    "\u88dc\u5145\u689d\u6b3e\u2013 App Store\n" +
                    "\u5728\u9069\u7528\u6cd5\u5f8b\u5141\u8a31\u7684\u7bc4\u570d\u5167\uff0c\u4ee5\u4e0b\u88dc\u5145\u689d\u6b3e\u61c9\u9069\u7528\uff1a\n" +
                    "\u860b\u679c\u61c9\u7528\u5546\u5e97\u3002\u901a\u904eApple\u516c\u53f8\uff08\u201c Apple\u201d\uff09\u88fd\u9020\u7684\u8a2d\u5099\u8a2a\u554f\u5e73\u53f0\uff0c\u5373\u8868\u793a\u60a8\u660e\u78ba\u627f\u8a8d\u4e26\u540c\u610f\uff1a\n" +
                    "\u2022 \u516c\u53f8\u8207\u60a8\u4e4b\u9593\u7684\u9019\u4e9b\u689d\u6b3e\uff1bApple\u4e0d\u662f\u9019\u4e9b\u689d\u6b3e\u7684\u4e00\u65b9\u3002\n" +
                    "\u2022 \u6839\u64da\u672c\u5354\u8b70\u6388\u4e88\u60a8\u7684\u8a31\u53ef\u50c5\u9650\u65bc\u500b\u4eba\uff0c\u6709\u9650\uff0c\u975e\u6392\u4ed6\uff0c\u4e0d\u53ef\u8f49\u8b93\u7684\u6b0a\u5229\uff0c\u4ee5\u4fbf\u5728\u60a8\u64c1\u6709\u6216\u63a7\u5236\u7528\u65bc\u500b\u4eba\uff0c\u975e\u5546\u696d\u7528\u9014\u7684Apple\u6388\u6b0a\u7684Apple\u8a2d\u5099\u4e0a\u5b89\u88dd\u5e73\u53f0\uff0c\u9075\u5b88Apple App Store\u670d\u52d9\u689d\u6b3e\u4e2d\u898f\u5b9a\u7684\u4f7f\u7528\u898f\u5247\u3002\n" +
                    "\u2022 Apple\u5c0d\u5e73\u53f0\u6216\u5176\u5167\u5bb9\u4e0d\u627f\u64d4\u4efb\u4f55\u8cac\u4efb\uff0c\u4e5f\u6c92\u6709\u7fa9\u52d9\u70ba\u5e73\u53f0\u63d0\u4f9b\u4efb\u4f55\u7dad\u8b77\u6216\u652f\u6301\u670d\u52d9\u3002\n" +
                    "\u2022 \u5982\u679c\u5e73\u53f0\u672a\u80fd\u9075\u5b88\u4efb\u4f55\u9069\u7528\u7684\u4fdd\u8b49\uff0c\u5247\u60a8\u53ef\u4ee5\u901a\u77e5Apple\uff0cApple\u6703\u5c07\u5e73\u53f0\u7684\u8cfc\u8cb7\u50f9\u683c\uff08\u5982\u6709\uff09\u9000\u9084\u7d66\u60a8\u3002\u5728\u9069\u7528\u6cd5\u5f8b\u5141\u8a31\u7684\u6700\u5927\u7bc4\u570d\u5167\uff0cApple\u5c0d\u65bc\u5e73\u53f0\u4e0d\u627f\u64d4\u4efb\u4f55\u5176\u4ed6\u4fdd\u4fee\u7fa9\u52d9\u3002\n" +
                    "\u2022 Apple\u4e0d\u8ca0\u8cac\u8655\u7406\u60a8\u6216\u7b2c\u4e09\u65b9\u6709\u95dc\u5e73\u53f0\u6216\u60a8\u64c1\u6709\u6216\u4f7f\u7528\u5e73\u53f0\u7684\u4efb\u4f55\u7d22\u8ce0\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u65bc\uff08a\uff09\u7522\u54c1\u8cac\u4efb\u7d22\u8ce0\uff1b\uff08b\uff09\u95dc\u65bc\u5e73\u53f0\u4e0d\u7b26\u5408\u4efb\u4f55\u9069\u7528\u6cd5\u5f8b\u6216\u6cd5\u898f\u8981\u6c42\u7684\u4efb\u4f55\u4e3b\u5f35\uff1b\uff08 c\uff09\u6839\u64da\u6d88\u8cbb\u8005\u4fdd\u8b77\u6216\u985e\u4f3c\u6cd5\u5f8b\u63d0\u51fa\u7684\u7d22\u8ce0\u3002\n" +
                    "\u2022 \u5982\u679c\u6709\u4efb\u4f55\u7b2c\u4e09\u65b9\u8072\u7a31\u5e73\u53f0\u6216\u60a8\u5c0d\u5e73\u53f0\u7684\u64c1\u6709\u548c\u4f7f\u7528\u4fb5\u72af\u4e86\u8a72\u7b2c\u4e09\u65b9\u7684\u77e5\u8b58\u7522\u6b0a\uff0c\u5247Apple\u4e0d\u8ca0\u8cac\u8abf\u67e5\uff0c\u8faf\u8b77\uff0c\u89e3\u6c7a\u6216\u89e3\u9664\u6b64\u985e\u77e5\u8b58\u7522\u6b0a\u4fb5\u6b0a\u7684\u7d22\u8ce0\u3002\n" +
                    "\u2022 \u60a8\u8072\u660e\u4e26\u4fdd\u8b49\uff08a\uff09\u60a8\u4e0d\u5728\u7f8e\u570b\u653f\u5e9c\u7981\u904b\u7684\u570b\u5bb6\u6216\u7f8e\u570b\u653f\u5e9c\u6307\u5b9a\u70ba\u201c\u6050\u6016\u4e3b\u7fa9\u652f\u6301\u201d\u570b\u5bb6\u7684\u570b\u5bb6\uff1b\uff08b\uff09\u60a8\u672a\u5217\u5165\u4efb\u4f55\u7f8e\u570b\u653f\u5e9c\u7684\u7981\u6b62\u6216\u9650\u5236\u65b9\u540d\u55ae\u3002\n" +
                    "\u2022 Apple\u53ca\u5176\u5b50\u516c\u53f8\u662f\u9019\u4e9b\u689d\u6b3e\u7684\u7b2c\u4e09\u65b9\u53d7\u76ca\u4eba\uff0c\u4e00\u65e6\u60a8\u63a5\u53d7\u9019\u4e9b\u689d\u6b3e\u7684\u689d\u6b3e\u548c\u689d\u4ef6\uff0cApple\u5c07\u6709\u6b0a\uff08\u4e26\u4e14\u5c07\u88ab\u8996\u70ba\u5df2\u63a5\u53d7\u6b0a\u5229\uff09\u5c0d\u60a8\u4f5c\u70ba\u7b2c\u4e09\u65b9\u57f7\u884c\u9019\u4e9b\u689d\u6b3e\u53d7\u76ca\u4eba\u3002\n" +
                    "\u2022 \u516c\u53f8\u660e\u78ba\u6388\u6b0a\u591a\u500b\u7528\u6236\u901a\u904e\u5bb6\u5ead\u5171\u4eab\u6216Apple\u63d0\u4f9b\u7684\u4efb\u4f55\u985e\u4f3c\u529f\u80fd\u4f7f\u7528\u5e73\u53f0\u3002\n" +
                    "Google Play\u3002\u901a\u904e\u5f9eGoogle\uff0cInc.\u6216\u5176\u95dc\u806f\u516c\u53f8\u4e4b\u4e00\uff08\u201c Google\u201d\uff09\u904b\u71df\u7684Google Play\uff08\u6216\u5176\u7e7c\u4efb\u8005\uff09\u4e0b\u8f09\u5e73\u53f0\uff0c\u60a8\u660e\u78ba\u627f\u8a8d\u4e26\u540c\u610f\uff1a\n" +
                    "\u2022 \uff08a\uff09\u300a Google Play\u670d\u52d9\u689d\u6b3e\u300b\u8207\u300a Google Play\u5546\u696d\u548c\u8a08\u5283\u653f\u7b56\u300b\u6216Google\u6307\u5b9a\u70baGoogle Play\u7684\u9ed8\u8a8d\u6700\u7d42\u7528\u6236\u8a31\u53ef\u689d\u6b3e\u7684\u5176\u4ed6\u689d\u6b3e\uff08\u7d71\u7a31\u70ba\u201c\u00a0\u201c Google Play\u689d\u6b3e\u201d\uff09\u548c\uff08b\uff09\u9019\u4e9b\u689d\u6b3e\u4e2d\u7684\u5176\u4ed6\u689d\u6b3e\u548c\u689d\u4ef6\uff0c\u5c0d\u65bc\u60a8\u5c0d\u5f9eGoogle Play\u4e0b\u8f09\u7684\u5e73\u53f0\u7684\u4f7f\u7528\uff0cGoogle Play\u689d\u6b3e\u61c9\u9069\u7528\uff1b\u4ee5\u53ca\n" +
                    "\u2022\n" +
                    "\u2022 \u60a8\u7279\u6b64\u78ba\u8a8d\uff0c\u5c0d\u65bc\u672c\u516c\u53f8\u6216\u60a8\uff08\u6216\u4efb\u4f55\u5176\u4ed6\u7528\u6236\uff09\u6839\u64da\u9019\u4e9b\u689d\u6b3e\u6216Google Play\u689d\u6b3e\u7684\u5408\u898f\u6027\u6216\u4e0d\u5408\u898f\u6027\uff0cGoogle\u4e0d\u627f\u64d4\u4efb\u4f55\u8cac\u4efb\u3002\n" +
                    "\u96b1\u79c1\u653f\u7b56\n" +
                    "\u5f9e[2019.12.30]\u8d77\u751f\u6548\n" +
                    "\u6b61\u8fce\u4f7f\u7528[\u76f8\u6a5f]\uff08\u201c\u5e73\u53f0\u201d\uff09\u3002\u8a72\u5e73\u53f0\u7531\u660e\u9014\u5718\u968a\uff08\u201c\u6211\u5011\u201d\u6216\u201c\u6211\u5011\u201d\uff09\u63d0\u4f9b\u548c\u63a7\u5236\u3002\u6211\u5011\u81f4\u529b\u65bc\u4fdd\u8b77\u548c\u5c0a\u91cd\u60a8\u7684\u96b1\u79c1\u3002\n" +
                    "\u672c\u653f\u7b56\u898f\u5b9a\u4e86\u6211\u5011\u8655\u7406\u60a8\u5f9e\u60a8\u90a3\u88e1\u6536\u96c6\u6216\u60a8\u63d0\u4f9b\u7d66\u6211\u5011\u7684\u4efb\u4f55\u500b\u4eba\u6578\u64da\u7684\u57fa\u790e\u3002\u8acb\u4ed4\u7d30\u95b1\u8b80\u4ee5\u4e0b\u5167\u5bb9\uff0c\u4ee5\u4e86\u89e3\u6211\u5011\u5c0d\u60a8\u7684\u500b\u4eba\u6578\u64da\u4ee5\u53ca\u6211\u5011\u5c07\u5982\u4f55\u8655\u7406\u7684\u770b\u6cd5\u548c\u505a\u6cd5\u3002\u901a\u904e\u8a2a\u554f\u6216\u4f7f\u7528\u6211\u5011\u7684\u7db2\u7ad9\uff0c\u670d\u52d9\uff0c\u61c9\u7528\u7a0b\u5e8f\uff0c\u7522\u54c1\u548c\u5167\u5bb9\uff08\u5305\u62ec\u4f46\u4e0d\u9650\u65bc\u5e73\u53f0\uff09\uff08\u7d71\u7a31\u70ba\u201c\u670d\u52d9\u201d\uff09\uff0c\u5373\u8868\u793a\u60a8\u63a5\u53d7\u4e26\u540c\u610f\u672c\u653f\u7b56\u4e2d\u6240\u8ff0\u7684\u505a\u6cd5\u3002\u672c\u653f\u7b56\u672a\u5b9a\u7fa9\u7684\u5927\u5beb\u8853\u8a9e\u5177\u6709\u201c\u00a0\u670d\u52d9\u689d\u6b3e\u201d\u4e2d\u8ce6\u4e88\u5b83\u5011\u7684\u542b\u7fa9\u3002\n" +
                    "1.\u6211\u5011\u4f7f\u7528\u7684\u500b\u4eba\u6578\u64da\u985e\u578b\n" +
                    "\u6211\u5011\u53ef\u80fd\u6703\u6536\u96c6\u548c\u4f7f\u7528\u6709\u95dc\u60a8\u7684\u4ee5\u4e0b\u4fe1\u606f\uff1a\n" +
                    "\u2022 \u6211\u5011\u6536\u96c6\u7684\u6709\u95dc\u60a8\u7684\u4fe1\u606f\u3002\u6211\u5011\u6703\u81ea\u52d5\u5f9e\u60a8\u200b\u200b\u90a3\u88e1\u6536\u96c6\u67d0\u4e9b\u6578\u64da\uff0c\u5305\u62ecIP\u5730\u5740\u6216\u5176\u4ed6\u552f\u4e00\u8a2d\u5099\u6a19\u8b58\u7b26\uff0cIMEI\uff0cMAC\uff0cCookie\uff08\u5b9a\u7fa9\u5982\u4e0b\uff09\uff0c\u79fb\u52d5\u904b\u71df\u5546\uff0c\u6642\u5340\u8a2d\u7f6e\uff0c\u8a9e\u8a00\u9078\u9805\uff0c\u79fb\u52d5\u6216\u8a2d\u5099\u578b\u865f\uff0c\u5c4f\u5e55\u5206\u8fa8\u7387\uff0c\u64cd\u4f5c\u7cfb\u7d71\u548c\u5e73\u53f0\u4ee5\u53ca\u6709\u95dc\u60a8\u4f7f\u7528\u5e73\u53f0\u7684\u4fe1\u606f\u3002\n" +
                    "\u2022 \u4f4d\u7f6e\u6578\u64da\u3002\u7576\u60a8\u5728\u79fb\u52d5\u8a2d\u5099\u4e0a\u4f7f\u7528\u5e73\u53f0\u6642\uff0c\u6211\u5011\u53ef\u80fd\u6703\u4f7f\u7528\u5168\u7403\u5b9a\u4f4d\u7cfb\u7d71\u8655\u7406\u6709\u95dc\u60a8\u4f4d\u7f6e\u7684\u4fe1\u606f\uff0c\u5305\u62ec\u57fa\u65bc\u60a8\u7684SIM\u5361\uff0cIP\u5730\u5740\u6216\u79fb\u52d5\u8a2d\u5099\u4f4d\u7f6e\u8a2d\u7f6e\u7684\u4f4d\u7f6e\u4fe1\u606f\uff0c\u4ee5\u53ca\u5982\u679c\u5728\u60a8\u7684\u79fb\u52d5\u8a2d\u5099\u4e0a\u88ab\u6fc0\u6d3b\u7684\u4f4d\u7f6e\u4fe1\u606f\uff08\u5168\u7403\u5b9a\u4f4d\u7cfb\u7d71\uff09\u3002\u6211\u5011\u53ef\u80fd\u6703\u4f7f\u7528\u6b64\u4fe1\u606f\u70ba\u60a8\u63d0\u4f9b\u57fa\u65bc\u4f4d\u7f6e\u7684\u670d\u52d9\uff0c\u4f8b\u5982\u63a8\u85a6\u672c\u5730\u8996\u983b\u548c\u5176\u4ed6\u500b\u6027\u5316\u5167\u5bb9\u3002\u5982\u679c\u60a8\u4e0d\u5e0c\u671b\u8207\u6211\u5011\u5171\u4eab\u60a8\u7684\u4f4d\u7f6e\uff0c\u5247\u53ef\u4ee5\u5728\u79fb\u52d5\u8a2d\u5099\u4e0a\u95dc\u9589GPS\u529f\u80fd\u3002\n" +
                    "2.Cookies\n" +
                    "\u6211\u5011\u4f7f\u7528cookie\u548c\u5176\u4ed6\u985e\u4f3c\u6280\u8853\uff08\u4f8b\u5982\uff0c\u7db2\u7d61\u4fe1\u6a19\uff0cFlash cookie\u7b49\uff09\uff08\u201c Cookies\u201d\uff09\u4f86\u589e\u5f37\u60a8\u4f7f\u7528\u5e73\u53f0\u7684\u9ad4\u9a57\u3002 Cookies\u662f\u5f88\u5c0f\u7684\u6587\u4ef6\uff0c\u7576\u5b83\u5011\u653e\u5728\u60a8\u7684\u8a2d\u5099\u4e0a\u6642\uff0c\u4f7f\u6211\u5011\u80fd\u5920\u63d0\u4f9b\u67d0\u4e9b\u529f\u80fd\u3002\n" +
                    "\u5982\u679c\u51fa\u65bc\u4efb\u4f55\u539f\u56e0\u60a8\u4e0d\u5e0c\u671b\u4f7f\u7528Cookies\uff0c\u53ef\u4ee5\u901a\u904e\u66f4\u6539\u700f\u89bd\u5668\u7684\u8a2d\u7f6e\u4f86\u7981\u7528Cookies\u3002\u4f46\u662f\uff0c\u5982\u679c\u60a8\u9019\u6a23\u505a\uff0c\u5c07\u5f71\u97ff\u60a8\u5c0d\u5e73\u53f0\u7684\u4f7f\u7528\uff0c\u6211\u5011\u5c07\u4e0d\u518d\u80fd\u5920\u70ba\u60a8\u63d0\u4f9b\u500b\u6027\u5316\u5167\u5bb9\u3002\u9664\u975e\u60a8\u9078\u64c7\u9000\u51faCookies\uff0c\u5426\u5247\u6211\u5011\u5c07\u5047\u8a2d\u60a8\u540c\u610f\u4f7f\u7528Cookies\u3002\n" +
                    "\u201c\u4e0d\u8ddf\u8e2a\u201d\u4fe1\u865f\u662f\u7528\u6236\u53ef\u4ee5\u5728\u5176\u7db2\u7d61\u700f\u89bd\u5668\u4e0a\u8a2d\u7f6e\u7684\u9996\u9078\u9805\uff0c\u4ee5\u9650\u5236\u8de8\u7b2c\u4e09\u65b9\u7db2\u7ad9\u6216\u5728\u7dda\u670d\u52d9\u8ddf\u8e2a\u5176\u6d3b\u52d5\u7684\u65b9\u5f0f\u3002\u5e73\u53f0\u4e0d\u97ff\u61c9\u60a8\u7684Web\u700f\u89bd\u5668\u4e2d\u7684\u201c\u4e0d\u8ddf\u8e2a\u201d\u4fe1\u865f\u3002\n" +
                    "3.\u6211\u5011\u5982\u4f55\u4f7f\u7528\u60a8\u7684\u500b\u4eba\u6578\u64da\n" +
                    "\u6211\u5011\u5c07\u901a\u904e\u4ee5\u4e0b\u65b9\u5f0f\u4f7f\u7528\u9019\u4e9b\u4fe1\u606f\uff1a\n" +
                    "\u2022 \u6839\u64da\u6211\u5011\u8207\u60a8\u7c3d\u8a02\u7684\u5408\u540c\uff0c\u6211\u5011\u53ef\u80fd\u6703\u5c07\u60a8\u7684\u4fe1\u606f\u7528\u65bc\uff1a\n" +
                    "o \u500b\u6027\u5316\u60a8\u6536\u5230\u7684\u5167\u5bb9\uff0c\u4e26\u70ba\u60a8\u63d0\u4f9b\u60a8\u53ef\u80fd\u611f\u8208\u8da3\u7684\u5b9a\u5236\u5167\u5bb9\uff1b\n" +
                    "o \u901a\u77e5\u60a8\u6709\u95dc\u6211\u5011\u670d\u52d9\u7684\u66f4\u6539\uff1b\n" +
                    "o \u70ba\u60a8\u63d0\u4f9b\u7528\u6236\u652f\u6301\uff1b\n" +
                    "o \u57f7\u884c\u6211\u5011\u7684\u689d\u6b3e\uff0c\u689d\u4ef6\u548c\u653f\u7b56\uff1b\n" +
                    "o \u5411\u60a8\u767c\u9001\u79ae\u7269\u6216\u4ed8\u6b3e\u4ee5\u9032\u884c\u71df\u92b7\u6216\u5176\u4ed6\u6d3b\u52d5\n" +
                    "o \u8207\u60a8\u4ea4\u6d41\u3002\n" +
                    "\u2022 \u97ff\u61c9\u60a8\u4e26\u78ba\u4fdd\u6211\u5011\u7684\u7522\u54c1\u548c\u7d44\u7e54\u6b63\u5e38\u904b\u884c\u7b26\u5408\u6211\u5011\u7684\u5408\u6cd5\u5229\u76ca\uff0c\u56e0\u6b64\u6211\u5011\u53ef\u80fd\u6703\u5c07\u60a8\u7684\u4fe1\u606f\u7528\u65bc\uff1a\n" +
                    "o \u6539\u5584\u5e73\u53f0\uff0c\u4e26\u78ba\u4fdd\u4ee5\u6700\u6709\u6548\u7684\u65b9\u5f0f\u70ba\u60a8\u548c\u60a8\u7684\u8a2d\u5099\u5c55\u793a\u5e73\u53f0\u4e2d\u7684\u5167\u5bb9\uff1b\n" +
                    "o \u7ba1\u7406\u5e73\u53f0\u4e26\u9032\u884c\u5167\u90e8\u64cd\u4f5c\uff0c\u5305\u62ec\u6545\u969c\u6392\u9664\uff0c\u6578\u64da\u5206\u6790\uff0c\u6e2c\u8a66\uff0c\u7814\u7a76\uff0c\u7d71\u8a08\u548c\u8abf\u67e5\u76ee\u7684\uff1b\n" +
                    "o \u5141\u8a31\u60a8\u9078\u64c7\u53c3\u8207\u5e73\u53f0\u7684\u4ea4\u4e92\u529f\u80fd\uff1b\n" +
                    "o \u500b\u6027\u5316\u60a8\u6536\u5230\u7684\u5167\u5bb9\uff1b\n" +
                    "o \u4fdd\u6301\u5e73\u53f0\u5b89\u5168\uff1b\n" +
                    "o \u958b\u767c\u6211\u5011\u7684\u5e73\u53f0\u4e26\u9032\u884c\u7522\u54c1\u958b\u767c\uff1b\n" +
                    "o \u8861\u91cf\u4e26\u4e86\u89e3\u6211\u5011\u70ba\u60a8\u548c\u4ed6\u4eba\u670d\u52d9\u7684\u5ee3\u544a\u7684\u6709\u6548\u6027\uff1b\n" +
                    "o \u5c31\u60a8\u6216\u4ed6\u5011\u611f\u8208\u8da3\u7684\u5546\u54c1\u6216\u670d\u52d9\u5411\u60a8\u548c\u5e73\u53f0\u7684\u5176\u4ed6\u7528\u6236\u63d0\u51fa\u5efa\u8b70\u548c\u5efa\u8b70\uff1b\u8981\u4e48\n" +
                    "o \u5411\u60a8\u63d0\u4f9b\uff08\u6216\u5141\u8a31\u9078\u5b9a\u7684\u7b2c\u4e09\u65b9\u5411\u60a8\u63d0\u4f9b\uff09\u6709\u95dc\u6211\u5011\u8a8d\u70ba\u60a8\u53ef\u80fd\u6703\u611f\u8208\u8da3\u7684\u5546\u54c1\u6216\u670d\u52d9\u7684\u4fe1\u606f\u3002\u5982\u679c\u6211\u5011\u5141\u8a31\u9078\u5b9a\u7684\u7b2c\u4e09\u65b9\u4f7f\u7528\u60a8\u7684\u6578\u64da\uff0c\u5247\u6211\u5011\uff08\u6216\u4ed6\u5011\uff09\u53ea\u6709\u5728\u60a8\u540c\u610f\u7684\u60c5\u6cc1\u4e0b\u624d\u6703\u901a\u904e\u96fb\u5b50\u65b9\u5f0f\u8207\u60a8\u806f\u7e6b\u3002\n" +
                    "4.\u6211\u5011\u5728\u54ea\u88e1\u5b58\u5132\u60a8\u7684\u500b\u4eba\u6578\u64da\n" +
                    "\u6211\u5011\u5f9e\u60a8\u90a3\u88e1\u6536\u96c6\u7684\u4fe1\u606f\u53ef\u80fd\u6703\u8f49\u79fb\u5230\u60a8\u7684\u570b\u5bb6\u548c\u6b50\u6d32\u7d93\u6fdf\u5340\uff08\u201c EEA\u201d\uff09\u4ee5\u5916\u7684\u76ee\u7684\u5730\uff0c\u4e26\u5b58\u5132\u5728\u8a72\u76ee\u7684\u5730\uff0c\u5c24\u5176\u662f\u65b0\u52a0\u5761\u6216\u4e2d\u570b\u3002\u9084\u53ef\u80fd\u7531\u54e1\u5de5\uff08\u4f8b\u5982\uff0c\u5728\u6211\u5011\u570b\u5bb6/\u5730\u5340\u6216\u70ba\u6211\u5011\u5de5\u4f5c\u7684EEA\u4ee5\u5916\u7684\u570b\u5bb6/\u5730\u5340\u904b\u71df\u7684\u54e1\u5de5\uff09\u70ba\u6211\u5011\u7684\u4f9b\u61c9\u5546\u4e4b\u4e00\u6216\u6211\u5011\u7684\u696d\u52d9\u5408\u4f5c\u5925\u4f34\u4e4b\u4e00\u9032\u884c\u8655\u7406\u3002\u63d0\u4ea4\u60a8\u7684\u4fe1\u606f\uff0c\u5373\u8868\u793a\u60a8\u540c\u610f\u6b64\u50b3\u8f38\uff0c\u5b58\u5132\u6216\u8655\u7406\u3002\u6211\u5011\u5c07\u63a1\u53d6\u5408\u7406\u5fc5\u8981\u7684\u6240\u6709\u6b65\u9a5f\uff0c\u4ee5\u78ba\u4fdd\u6309\u7167\u672c\u653f\u7b56\u5b89\u5168\u5730\u8655\u7406\u60a8\u7684\u4fe1\u606f\u3002\n" +
                    "5.\u60a8\u7684\u500b\u4eba\u6578\u64da\u7684\u5b89\u5168\u6027\n" +
                    "\u4e0d\u5e78\u7684\u662f\uff0c\u901a\u904e\u4e92\u806f\u7db2\u50b3\u8f38\u4fe1\u606f\u4e26\u4e0d\u5b8c\u5168\u5b89\u5168\u3002\u5118\u7ba1\u6211\u5011\u5c07\u76e1\u6700\u5927\u52aa\u529b\u4fdd\u8b77\u60a8\u7684\u500b\u4eba\u6578\u64da\uff08\u4f8b\u5982\u901a\u904e\u52a0\u5bc6\uff09\uff0c\u4f46\u6211\u5011\u4e0d\u80fd\u4fdd\u8b49\u60a8\u901a\u904e\u5e73\u53f0\u50b3\u8f38\u7684\u4fe1\u606f\u7684\u5b89\u5168\u6027\uff1b\u4efb\u4f55\u50b3\u8f38\u5747\u7531\u60a8\u81ea\u64d4\u98a8\u96aa\u3002\n" +
                    "\u6211\u5011\u53ef\u80fd\u6703\u4e0d\u6642\u5305\u542b\u5f80\u8fd4\u65bc\u6211\u5011\u5408\u4f5c\u5925\u4f34\u7db2\u7d61\uff0c\u5ee3\u544a\u5546\u548c\u5206\u652f\u6a5f\u69cb\u7db2\u7ad9\u7684\u93c8\u63a5\u3002\u5982\u679c\u60a8\u8a2a\u554f\u9019\u4e9b\u7db2\u7ad9\u4e2d\u7684\u4efb\u4f55\u4e00\u500b\u7684\u93c8\u63a5\uff0c\u8acb\u6ce8\u610f\uff0c\u9019\u4e9b\u7db2\u7ad9\u6709\u5176\u81ea\u5df1\u7684\u96b1\u79c1\u653f\u7b56\uff0c\u6211\u5011\u5c0d\u9019\u4e9b\u653f\u7b56\u4e0d\u627f\u64d4\u4efb\u4f55\u8cac\u4efb\u3002\u5728\u5411\u9019\u4e9b\u7db2\u7ad9\u63d0\u4ea4\u4efb\u4f55\u4fe1\u606f\u4e4b\u524d\uff0c\u8acb\u6aa2\u67e5\u9019\u4e9b\u653f\u7b56\u3002\n" +
                    "6\uff0c\u6578\u64da\u4fdd\u7559\n" +
                    "\u53ea\u8981\u9069\u7528\u6cd5\u5f8b\u8981\u6c42\u6211\u5011\u4fdd\u7559\u60a8\u7684\u4fe1\u606f\uff0c\u6211\u5011\u5c07\u4fdd\u7559\u60a8\u7684\u4fe1\u606f\u3002\n" +
                    "\u5728\u60a8\u7d42\u6b62\u4f7f\u7528\u6211\u5011\u7684\u670d\u52d9\u5f8c\uff0c\u6211\u5011\u53ef\u80fd\u6703\u4ee5\u532f\u7e3d\u7684\u533f\u540d\u6216\u5047\u540d\u683c\u5f0f\u5b58\u5132\u60a8\u7684\u4fe1\u606f\u3002\u6211\u5011\u5c07\u6839\u64da\u8981\u6c42\u522a\u9664\u60a8\u7684\u6578\u64da\u3002\u5118\u7ba1\u6709\u4e0a\u8ff0\u898f\u5b9a\uff0c\u6211\u5011\u4e5f\u53ef\u80fd\u6703\u4fdd\u7559\u5408\u7406\u5fc5\u8981\u7684\u4efb\u4f55\u500b\u4eba\u4fe1\u606f\uff0c\u4ee5\u5c65\u884c\u6211\u5011\u7684\u6cd5\u5f8b\u7fa9\u52d9\uff0c\u5141\u8a31\u6211\u5011\u89e3\u6c7a\u548c\u8a34\u8a1f\u722d\u7aef\u4ee5\u53ca\u57f7\u884c\u6211\u5011\u7684\u5354\u8b70\u3002\n" +
                    "7.\u95dc\u65bc\u5152\u7ae5\u7684\u4fe1\u606f\n" +
                    "\u8a72\u5e73\u53f0\u4e26\u975e\u91dd\u5c0d13\u6b72\u4ee5\u4e0b\u7684\u5152\u7ae5\uff08\u6216\u97d3\u570b\u768414\u6b72\u4ee5\u4e0b\u7684\u5152\u7ae5\uff09\u3002\u672a\u7d93\u7236\u6bcd\u6216\u6cd5\u5b9a\u76e3\u8b77\u4eba\u540c\u610f\uff0c\u76f8\u95dc\u5e74\u9f61\u4ee5\u4e0b\u7684\u7528\u6236\u4e0d\u5f97\u4f7f\u7528\u5e73\u53f0\u6216\u5728\u5e73\u53f0\u4e0a\u8a3b\u518a\u5e33\u6236\u3002\u5982\u679c\u6211\u5011\u767c\u73fe\u6839\u64da\u76f8\u95dc\u4eba\u58eb\u6536\u96c6\u7684\u500b\u4eba\u6578\u64da\u4e26\u4e14\u672a\u63d0\u4f9b\u7236\u6bcd\u6216\u6cd5\u5b9a\u76e3\u8b77\u4eba\u7684\u540c\u610f\uff0c\u6211\u5011\u5c07\u522a\u9664\u6b64\u4fe1\u606f\u4e26\u7d42\u6b62\u8a72\u4eba\u7684\u5e33\u6236\u3002\u5982\u679c\u60a8\u8a8d\u70ba\u6211\u5011\u53ef\u80fd\u5305\u542b\u6709\u95dc\u5e74\u9f61\u4ee5\u4e0b\u5152\u7ae5\u7684\u500b\u4eba\u6578\u64da\u6216\u5f9e\u4e2d\u6536\u96c6\u7684\u500b\u4eba\u6578\u64da\uff0c\u8acb\u901a\u904e\u672c\u653f\u7b56\u672b\u5c3e\u7684\u5730\u5740\u8207\u6211\u5011\u806f\u7e6b\u3002\n" +
                    "8\uff0c\u6295\u8a34\n" +
                    "\u5982\u679c\u60a8\u5e0c\u671b\u5c31\u6211\u5011\u5982\u4f55\u8655\u7406\u60a8\u7684\u500b\u4eba\u6578\u64da\u63d0\u51fa\u6295\u8a34\uff0c\u8acb\u9996\u5148\u901a\u904e\u672c\u653f\u7b56\u672b\u5c3e\u7684\u96fb\u5b50\u90f5\u4ef6\u5730\u5740\u8207\u6211\u5011\u806f\u7e6b\uff0c\u6211\u5011\u5c07\u76e1\u529b\u76e1\u5feb\u8655\u7406\u60a8\u7684\u8acb\u6c42\u3002\u9019\u4e0d\u5f71\u97ff\u60a8\u5411\u6578\u64da\u4fdd\u8b77\u6a5f\u69cb\u63d0\u51fa\u7d22\u8ce0\u6216\u9075\u5faa\u722d\u8b70\u7a0b\u5e8f\u7684\u6b0a\u5229\u3002\n" +
                    "9\uff0c\u8b8a\u66f4\n" +
                    "\u6211\u5011\u5c07\u63a1\u53d6\u5546\u696d\u4e0a\u5408\u7406\u7684\u52aa\u529b\uff0c\u4ee5\u5c07\u672c\u653f\u7b56\u7684\u4efb\u4f55\u91cd\u5927\u8b8a\u66f4\u901a\u77e5\u6240\u6709\u7528\u6236\uff0c\u4f8b\u5982\u901a\u904e\u5e73\u53f0\u4e0a\u7684\u901a\u77e5\uff0c\u4f46\u662f\uff0c\u60a8\u61c9\u5b9a\u671f\u67e5\u770b\u672c\u653f\u7b56\u4ee5\u6aa2\u67e5\u6b64\u985e\u8b8a\u66f4\u3002\u6211\u5011\u9084\u5c07\u5728\u6b64\u653f\u7b56\u7684\u9802\u90e8\u66f4\u65b0\u201c\u6700\u5f8c\u66f4\u65b0\u201d\u65e5\u671f\uff0c\u4ee5\u53cd\u6620\u8a72\u653f\u7b56\u7684\u751f\u6548\u65e5\u671f\u3002\u60a8\u5728\u66f4\u65b0\u653f\u7b56\u65e5\u671f\u4e4b\u5f8c\u7e7c\u7e8c\u8a2a\u554f\u6216\u4f7f\u7528\u670d\u52d9\u5373\u8868\u793a\u60a8\u63a5\u53d7\u66f4\u65b0\u653f\u7b56\u3002\u5982\u679c\u60a8\u4e0d\u540c\u610f\u66f4\u65b0\u7684\u7b56\u7565\uff0c\u5247\u5fc5\u9808\u505c\u6b62\u8a2a\u554f\u6216\u4f7f\u7528\u670d\u52d9\u3002\n" +
                    "10.Contact\n" +
                    "\u6b61\u8fce\u5c0d\u6b64\u653f\u7b56\u63d0\u51fa\u7591\u554f\uff0c\u610f\u898b\u548c\u8981\u6c42\uff0c\u4e26\u61c9\u89e3\u6c7a\u4ee5\u4e0b\u554f\u984c\uff1a\n" +
                    "\u90f5\u7bb1\uff1a contact@mail.example\n" +
                    "\u5fae\u4fe1\uff1aexample_wechat\n" +
                    "QQ\u7fa4\uff1a123456789\n" +
                    "\n");
                // Ends case 0. Without this break, control would fall into case 1 and the title
                // and text would be overwritten with the other variant.
                break;
            // Selected only when start was called with 1, or when an Intent carrying "type" = 1
            // launched the activity some other way.
            case 1:
                // Plain ASCII title set before the body, the same order used in case 0.
                headerView.setTitle("Privacy Policy");
                // Another single compile-time constant built from literals, laid out like case 0.
                // It holds numbered terms sections, a supplementary block for two app stores, then
                // a separate privacy section with its own numbering that restarts at 1. Quotation
                // marks inside the text are written as \" so they do not end the literal. Lines
                // starting with "•" are bullets and lines starting with "o " are sub-items, as
                // plain characters with no markup. Nothing in the TextView turns them into list
                // formatting.
                text.setText("General terms-all users\n" +
                        "1. Your relationship with us\n" +
                        "Welcome to [Camera] (\"Platform\") provided by the Brightpath team (\"Company\", \"us\" or \"us\"). We are a company registered in China and our principal place of business is 1 Example Road, Example City.\n" +
                        "You are reading the Terms of Service in the agreement between you and us (hereinafter referred to as the \"Terms\") and clarifying the terms of access and use of our website, services, applications, products and content (including but not limited to this) And conditional platforms) (collectively \"Services\"). The services we provide are for private, non-commercial use only. For the purposes of these Terms, \"you\" and \"your\" mean you as a user of the service.\n" +
                        "These terms constitute a legally binding agreement between you and us. Please take the time to read them carefully.\n" +
                        "2. Accept the terms\n" +
                        "By accessing or using our services, you confirm that you can enter into a binding contract with the company, you accept these terms and agree to abide by them. Your access to and use of our services is also governed by our privacy policy and any other policies, the terms of which can be found directly on the platform, or where you can download the platform on the applicable app store on your mobile device, and by reference and Into this article.\n" +
                        "If you access or use the Services on behalf of an enterprise or entity, (a) \"you\" and \"your\" includes you and that enterprise or entity, and (b) you represent and warrant that you are an authorized representative of that entity. A business or entity that has the authority to bind the entity to these terms, and you agree to these terms on behalf of the entity, and (c) your business or entity has legal and financial liability to you for accessing or using the service and for legally and financially Other people (including any employees, agents or contractors) access or use your account.\n" +
                        "You can accept the terms by accessing or using our services. You understand and agree that from then on, we will treat your access or use of the Services as acceptance of the Terms.\n" +
                        "You should print or keep a local copy of these terms for your records.\n" +
                        "3. Terms change\n" +
                        "We may modify these terms from time to time, for example, when we update service features or changes in regulations. We will use commercially reasonable efforts to notify all users of any material changes to these terms, such as through notice on our platform, however, you should periodically review the terms to check for such changes. We will also update the \"last updated\" dates at the top of these terms to reflect the effective dates of these terms. Your continued access or use of the Services after the date of the new terms constitutes your acceptance of the new terms. If you do not agree with the new terms, you must stop accessing or using the services.\n" +
                        "4. You in our account\n" +
                        "You do not need to create an account to access or use some of our services.\n" +
                        "5. Your access to and use of our services\n" +
                        "Your access to and use of the Services is governed by these Terms and all applicable laws and regulations. You can not:\n" +
                        "• if you do not have full and legal capacity to agree to these terms, please access or use the Services;\n" +
                        "• Modify, adapt, translate, reverse engineer, disassemble, decompile or create any derivative works, including any files, tables or documents (or any part thereof), or determine or attempt to determine any source code, algorithm, method based on the service Or technology embodying the platform or any of its derivative works;\n" +
                        "• distribute, license, transfer or sell in whole or in part any service or any derivative works thereof;\n" +
                        "• Selling, renting or leasing services for a fee, or using the platform for advertising or any commercial promotion;\n" +
                        "• interfere with or attempt to interfere with the normal operation of the service, disrupt our website or any network connected to the service, or bypass any measures we may use to prevent or restrict access to the service;\n" +
                        "• Incorporate the platform or any part of it into any other program or product. In such cases, we reserve the right to refuse or restrict access to the service at our sole discretion;\n" +
                        "• Use automated scripts to gather information from or interact with services;\n" +
                        "• intimidate or harass others, or incite sexually explicit, violent or discriminatory based on race, gender, religion, nationality, disability, sexual orientation or age;\n" +
                        "• Use the service to upload, transfer, distribute, store or otherwise provide in any way:\n" +
                        "•\n" +
                        "o files containing viruses, Trojan horses, worms, logic bombs or other malicious or technically harmful materials;\n" +
                        "o any unsolicited or unauthorized advertising, solicitations, promotional materials, \"spam\", \"spam\", \"chain letters\", \"pyramid plans\" or any other prohibited form of solicitation;\n" +
                        "o any personal information of any third party, including addresses, phone numbers, email addresses, numbers and functions in personal identification documents (eg national insurance numbers, passport numbers) or credit card numbers;\n" +
                        "o Any material that infringes or may infringe others' copyrights, trademarks or other intellectual property or privacy rights;\n" +
                        "o Any libelous, obscene, offensive, hateful or seditious material;\n" +
                        "o any material that constitutes, encourages or provides a criminal offence, dangerous activity or self-harm;\n" +
                        "o Materials that are intentionally designed to provoke or irritate people, especially trolls, or any material intended to harass, intimidate, distress, embarrass or frustrate;\n" +
                        "o any material containing any threat, including the threat of physical violence;\n" +
                        "o any racist or discriminatory material, including discrimination based on race, religion, age, gender, disability or sexual behavior;\n" +
                        "o Materials that are offensive or restrict or prohibit any other person from using the service, or materials that may expose the company, the service, or its users to any form of harm or liability, in the company's judgment.\n" +
                        "6. Intellectual property\n" +
                        "We respect intellectual property and ask you to do the same. As a condition of accessing and using the Services, you agree not to use the Services infringing any intellectual property rights. For any user who infringes or is alleged to infringe any copyright or other intellectual property rights, we reserve the right to notify or not notify at any time and in our sole discretion.\n" +
                        "7, content\n" +
                        "A. Company Content\n" +
                        "Between you and the company, all content, software, images, text, graphics, illustrations, logos, patents, trademarks, service marks, copyrights, photos, audio, video, music and \"appearances\" of the service will be related to the company All intellectual property rights (\"Company Content\") are owned or licensed by the company and can be understood to mean that you or the licensor will own any user content (as defined below) that you upload or transmit through the Services. The use of material on our content or services for any purpose not expressly permitted by these Terms is strictly prohibited. No such content may be downloaded, copied, reproduced, distributed, transmitted, transmitted, displayed, sold, licensed, or otherwise used for any purpose without us or (where applicable) any purpose, prior written consent of our licensors . We and the licensor reserve all rights not expressly granted in their content.\n" +
                        "In accordance with the terms and conditions of the Terms, you are hereby granted a non-exclusive, limited, non-transferable, non-relicensable, revocable license to access and use the Services, including downloading the platform on licensed devices and accessing the Company's content through the use of the Services. The Company reserves all rights not expressly granted in the Service and Company Content. You acknowledge and agree that the Company may terminate this license at any time, for any reason or for no reason.\n" +
                        "B. User-generated content\n" +
                        "Users may be permitted to generate content through the Services (\"User Content\"). Users can also overlay music, graphics, stickers, and other elements provided by the company (\"Elements of the Company\") on this user content and this user content through the service. The information and materials in user content, including user content containing company elements, have not been verified or approved by us. The opinions expressed by other users on our platform do not represent our opinions or values.\n" +
                        "You can share, upload or transmit your user content, including user content containing company elements, on a website or platform hosted by a third party. If you decide to do so, you must adhere to its content guidelines and the standards listed in \"Your Access to and Use of Our Services\" above.\n" +
                        "You warrant that any such contributions meet these standards and that you will be liable to us and compensate us for any breach of that guarantee. This means you will be responsible for any loss or damage you suffer as a result of a breach of the warranty.\n" +
                        "You warrant that your User Content will not be obscene, threatening, harassing, defamatory, deceptive, fraudulent, violates the privacy of others, offends others, slanders others or is illegal. You warrant that your User Content will not infringe any patents, trademarks, trade secrets, copyrights or other intellectual property or proprietary or privacy rights of any party or individual.\n" +
                        "We also have the right to disclose your identity to any third party who claims that any user content you post or upload to our services constitutes an infringement of their intellectual property or privacy rights.\n" +
                        "8. Compensation\n" +
                        "You agree to defend, indemnify and indemnify any, all claims, liabilities, costs and expenses of the company, its parent company, subsidiaries and affiliates and their respective senior management, directors, employees, agents and consultants. Damage, including but not limited to attorney fees and expenses incurred by you or any of your users for breaching these Terms, or attorney fees for breaching your obligations, representations and warranties under these Terms.\n" +
                        "9. Warranty scope\n" +
                        "Nothing in these terms will affect your legal rights that you cannot contract to change or waive, and should always be used as a consumer.\n" +
                        "These services are provided \"as is\" and we make no warranty or representation about them. In particular, we do not represent or warrant that you:\n" +
                        "• Your use of the service will meet your requirements;\n" +
                        "• Your use of the service will be uninterrupted, timely, secure or error-free;\n" +
                        "• any information you obtain as a result of using the service is accurate or reliable; and\n" +
                        "• Correct any operational or functional defects in any software provided to you as part of the service.\n" +
                        "There are no conditions, warranties, or other terms (including any implied terms regarding satisfactory quality, applicability of purpose, or conformity with description) other than the services explicitly listed in the terms. We may change, suspend, withdraw or limit the availability of all or any part of our platform at any time for business and operational reasons without notice\n" +
                        "10. Limitation of Liability\n" +
                        "Nothing in these Terms excludes or limits our liability for losses that may be illegally excluded or limited by applicable law. This includes death or personal injury as well as fraud or fraudulent statements due to our negligence or the negligence of employees, agents or subcontractors.\n" +
                        "According to the above terms, we are not responsible for the following:\n" +
                        "• (I) any loss of profit (whether caused directly or indirectly); (II) any loss of goodwill; (III) any loss of opportunity; (IV) any data loss you have suffered; or (V) you Any indirect or indirect loss that may arise.\n" +
                        "• Any loss or damage you may cause due to:\n" +
                        "o any changes we may make to the service, or permanent or temporary suspension (or any feature in the service) as a result of providing the service;\n" +
                        "o deletion, damage or storage failure of any content and other communication data maintained or transmitted through the use of the Services;\n" +
                        "Please note that we only provide a platform for personal use. You agree not to use our platform for any commercial or commercial purpose, and we are not responsible for any loss of profit, business loss, loss of goodwill or business reputation, business interruption or loss of business opportunity.\n" +
                        "Whether or not we have been informed or should be aware of the possibility of any such loss, these limits on our liability to you shall apply.\n" +
                        "You are responsible for any mobile costs that may apply to your use of our services, including text messaging and data charges. If you are not sure how much these costs are, you should consult your service provider before using the service.\n" +
                        "11, other terms\n" +
                        "• One. Applicable law and jurisdiction. These terms, their subject matter and constitutions are subject to or related to the laws of the People's Republic of China (including any questions relating to the existence, validity or termination of these terms, should be referred to any competent court in China. If you live The courts of the country will not apply Chinese law to certain types of disputes, and in the absence of Chinese law, your country's law will apply to such disputes related to these terms. If your country Of law or court does not allow you to agree to the jurisdiction of the dispute, your local jurisdiction and location will apply to such disputes in connection with these terms.\n" +
                        "• b. The entire agreement. These terms constitute the entire legal agreement between you and the company and govern your use of the service and completely replace any previous agreement between you and the company regarding the service.\n" +
                        "• C. There are no exemptions. Our failure to uphold or enforce any provision of these Terms should not be construed as a waiver of any provision or right.\n" +
                        "• d. Safety. We do not guarantee that our platform will be secure or free of vulnerabilities or viruses. You are responsible for configuring your information technology, computer program and platform to access our platform. You should use your own virus protection software.\n" +
                        "• e. age limit. The platform is only for people over 13 years of age (unless the platform is only for people over 14 years of age in South Korea), without the consent of a parent or legal guardian. By using the platform, you confirm that you are over the age specified above. If we discover that someone below the specified age is using the platform, we will terminate the user ’s account. In addition, if you do not reach the age specified above, you confirm that you have obtained the legal permission of a parent or guardian to access or use the platform and are fully capable and capable of signing, complying with and complying with these terms.\n" +
                        "• F. Severability. If any court having jurisdiction to rule on this matter invalidates any provision of this provision, that provision will be deleted from this provision without affecting the rest of this provision, and the remaining provisions of this provision will continue to be Effective and executable.\n" +
                        "any problem? Contact us at [contact@mail.example]\n" +
                        "Supplementary terms – App Store\n" +
                        "To the extent permitted by applicable law, the following supplementary provisions shall apply:\n" +
                        "Apple App Store. By accessing the platform through a device manufactured by Apple (\"Apple\"), you expressly acknowledge and agree that:\n" +
                        "• These terms between the company and you; Apple is not a party to these terms.\n" +
                        "• The license granted to you under this agreement is limited to personal, limited, non-exclusive, non-transferable rights to install the platform on Apple-authorized Apple devices that you own or control for personal, non-commercial use, and to comply with Apple App Store services Terms of use set out in the terms.\n" +
                        "• Apple assumes no responsibility for the platform or its content and is under no obligation to provide any maintenance or support services for the platform.\n" +
                        "• If the platform fails to comply with any applicable warranty, you can notify Apple and Apple will refund the purchase price of the platform, if any, to you. To the maximum extent permitted by applicable law, Apple does not assume any other warranty obligations for the platform.\n" +
                        "• Apple is not responsible for processing any claims by you or a third party regarding the platform or your ownership or use of the platform, including but not limited to (a) product liability claims; (b) any claim that the platform does not meet any applicable laws or regulations; ( c) claims under consumer protection or similar laws.\n" +
                        "• If any third party claims that the platform or your ownership and use of the platform infringes the intellectual property rights of that third party, Apple is not responsible for investigating, defending, resolving or resolving claims for such intellectual property infringement.\n" +
                        "• You represent and warrant that (a) you are not in a country banned by the U.S. government or a country designated by the U.S. government as a \"terrorist support\" country; and (b) you are not on any U.S. government list of prohibited or restricted parties.\n" +
                        "• Apple and its subsidiaries are third party beneficiaries of these terms, and once you accept the terms and conditions of these terms, Apple will have the right (and will be deemed to have accepted the right) to enforce these terms against you as a third party beneficiary.\n" +
                        "• The company explicitly authorizes multiple users to use the platform through home sharing or any similar feature provided by Apple.\n" +
                        "Google Play. By downloading the platform from Google Play (or its successor) operated by Google, Inc. or one of its affiliates (\"Google\"), you expressly acknowledge and agree that:\n" +
                        "• (a) the Google Play Terms of Service and the Google Play Business and Program Policies or other terms specified by Google as the default end-user license terms for Google Play (collectively the \"Google Play Terms\") and (b) these Other terms and conditions in the Google Play Terms shall apply to your use of the platform downloaded from Google Play; and\n" +
                        "•\n" +
                        "• You hereby acknowledge that Google is not responsible for the compliance or non-compliance of the Company or you (or any other user) under these terms or the Google Play Terms.\n" +
                        "Privacy Policy\n" +
                        "Effective from [2019.12.30]\n" +
                        "Welcome to [Camera] (\"Platform\"). The platform is provided and controlled by the Brightpath team (\"us\" or \"us\"). We are committed to protecting and respecting your privacy.\n" +
                        "This policy sets out the basis on which we process any personal data you collect from you or you provide to us. Please read the following carefully to understand our views and practices regarding your personal data and how we will handle it. By accessing or using our website, services, applications, products and content (including but not limited to platforms) (collectively the \"Services\"), you signify your acceptance and agreement to the practices described in this policy. Capitalized terms not defined in this policy have the meaning given to them in the Terms of Service.\n" +
                        "1.Types of personal data we use\n" +
                        "We may collect and use the following information about you:\n" +
                        "• Information we collect about you. We automatically collect certain data from you, including IP addresses or other unique device identifiers, IMEI, MAC, cookies (defined below), mobile operator, time zone settings, language options, mobile or device model, screen resolution, Operating systems and platforms, and information about the platforms you use.\n" +
                        "• Location data. When you use the platform on a mobile device, we may use GPS to process information about your location, including location information based on your SIM card, IP address or mobile device location settings, and if on your mobile device Activated location information (Global Positioning System). We may use this information to provide you with location-based services, such as recommending local videos and other personalized content. If you don't want to share your location with us, you can turn off GPS on your mobile device.\n" +
                        "2.Cookies\n" +
                        "We use cookies and other similar technologies (eg, web beacons, Flash cookies, etc.) (\"cookies\") to enhance your experience with the platform. Cookies are small files that enable us to provide certain functions when they are placed on your device.\n" +
                        "If you do not wish to use cookies for any reason, you can disable cookies by changing your browser settings. However, if you do this, it will affect your use of the platform and we will no longer be able to provide you with personalized content. Unless you opt out of cookies, we will assume that you agree to the use of cookies.\n" +
                        "The \"do not track\" signal is a preference that users can set on their web browsers to limit the way their activities are tracked across third-party websites or online services. The platform does not respond to the \"do not track\" signal in your web browser.\n" +
                        "3.How we use your personal data\n" +
                        "We will use this information in the following ways:\n" +
                        "• Under our contract with you, we may use your information to:\n" +
                        "o Personalize what you receive and provide you with customized content that may interest you;\n" +
                        "o notify you about changes to our services;\n" +
                        "o provide you with user support;\n" +
                        "o enforce our terms, conditions and policies;\n" +
                        "o Send you gifts or payments for marketing or other activities\n" +
                        "o Communicate with you.\n" +
                        "• It is in our legitimate interests to respond to you and ensure that our products and organizations function properly, so we may use your information to:\n" +
                        "o Improve the platform and ensure that the content in the platform is displayed to you and your device in the most effective manner;\n" +
                        "o Manage the platform and perform internal operations, including troubleshooting, data analysis, testing, research, statistics and investigation purposes;\n" +
                        "o Allows you to choose to participate in interactive features of the platform;\n" +
                        "o Personalize what you receive;\n" +
                        "o keep the platform secure;\n" +
                        "o Develop our platform and product development;\n" +
                        "o measure and understand the effectiveness of our advertising for you and others;\n" +
                        "o make suggestions and suggestions to you and other users of the platform about the goods or services you or they are interested in; or\n" +
                        "o Provide you (or allow selected third parties to provide you with) information about goods or services that we think may be of interest to you. If we allow selected third parties to use your data, we (or they) will only contact you electronically with your consent.\n" +
                        "4. Where do we store your personal data\n" +
                        "The information we collect from you may be transferred to and stored at destinations outside your country and the European Economic Area (\"EAA\"), especially Singapore or China. It may also be handled by an employee (for example, an employee operating in our country or outside of the EEA that works for us) for one of our suppliers or one of our business partners. By submitting your information, you agree to this transmission, storage or processing. We will take all steps reasonably necessary to ensure that your information is processed securely in accordance with this policy.\n" +
                        "5. Security of your personal data\n" +
                        "Unfortunately, transmitting information over the Internet is not completely secure. Although we will do our best to protect your personal data (for example, by encryption), we cannot guarantee the security of the information you transmit through the platform; any transmission is at your own risk.\n" +
                        "From time to time, we may include links to and from our partner network, advertisers, and affiliate websites. If you visit a link to any of these sites, please note that these sites have their own privacy policies and we are not responsible for these policies. Please check these policies before submitting any information to these sites.\n" +
                        "6. data retention\n" +
                        "We will retain your information for as long as applicable law requires us to retain your information.\n" +
                        "After you stop using our services, we may store your information in aggregated anonymous or pseudonymous format. We will delete your data upon request. Notwithstanding the foregoing, we may retain any personal information that is reasonably necessary to fulfill our legal obligations, allow us to resolve disputes with lawsuits, and enforce our agreements.\n" +
                        "7. Information about children\n" +
                        "The platform is not intended for children under 13 (or children under 14 in South Korea). Without the consent of parents or legal guardians, users under the relevant age may not use the platform or register for an account on the platform. If we become aware of the personal data collected from the person in question and do not provide the consent of the parent or legal guardian, we will delete this information and terminate that person's account. If you believe that we may contain personal data about or collected from children under the age of, please contact us at the address at the end of this policy.\n" +
                        "8. Complaints\n" +
                        "If you wish to make a complaint about how we handle your personal data, please first contact us at the email address at the end of this policy, and we will try to process your request as soon as possible. This does not affect your right to file a claim with the data protection authority or to follow dispute procedures.\n" +
                        "9, Change\n" +
                        "We will use commercially reasonable efforts to notify all users of any material changes to this policy, such as through notifications on the platform, however, you should periodically review this policy to check for such changes. We will also update the \"last updated\" date at the top of this policy to reflect the effective date of the policy. Your continued access or use of the service after the date of the updated policy constitutes your acceptance of the updated policy. If you do not agree with the updated policy, you must stop accessing or using the service.\n" +
                        "10.Contact\n" +
                        "Questions, comments and requests regarding this policy are welcome, and the following issues should be addressed:\n" +
                        "Email: contact@mail.example\n" +
                        "WeChat: example_wechat\n" +
                        "QQ group: 123456789\n" +
                        "\n");
                // Ends case 1. It has no effect on control flow since no case follows, but it
                // keeps the switch safe to extend with another case below.
                break;
        }



    }

    /**
     * Overrides the BaseActivity hook that asks whether this screen uses the event bus.
     */
    @Override
    protected boolean isBindEventBusHere() {
        // Always answers false. Nothing on this screen relies on events, which matches the empty
        // subBusComming below.
        return false;
    }

    /**
     * Receives EventCenter objects delivered through the base class. The empty body means any
     * event that does arrive changes nothing on this screen.
     */
    @Override
    protected void subBusComming(EventCenter eventCenter) {

    }

    /**
     * Receives android.os.Message objects through the base class's handler path. The empty body
     * ignores every message, whatever its what code or payload.
     */
    @Override
    public void handleMessage(Message msg) {

    }
}
