/*
 * Reuses GoMartNoCoverageMvp's View and Presenter unchanged and adds no members of its own.
 */
package com.jalvanex.consumer.mvp.contracts;

public interface GoWinNoCoverageMvp {

    interface View extends GoMartNoCoverageMvp.View {

    }


    interface Model {

    }

    interface Presenter extends GoMartNoCoverageMvp.Presenter{

    }
}
