/*
 * Defines the callbacks for actions on a unified order; each method receives the id of the consult
 * the action targets.
 */
package com.welnozo.android.function.business.order.listener;

public interface OnUnifyOrderEventListener {
    void onUnifyOrderUrge(int consultId);
    void onUnifyOrderEvaluation(int consultId);
    void onUnifyOrderPretrialAgain(int consultId);
    void onUnifyOrderCancel(int consultId);
    void onUnifyOrderDelete(int consultId);
    void onUnifyOrderHelp(int consultId);
    void onUnifyOrderSign(int consultId);
}
