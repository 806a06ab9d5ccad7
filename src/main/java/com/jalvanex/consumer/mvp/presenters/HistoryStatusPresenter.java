/*
 * Reuses the booking detail status presenter for past bookings. It draws no task points, always
 * hides the rider ETA, and shows rider details only when the response includes a biker. Once the
 * base class has checked the task stage, it calls stopRepeatingTask.
 */
package com.jalvanex.consumer.mvp.presenters;

import android.content.Context;

import com.jalvanex.consumer.mvp.contracts.BookingDetailStatusMvp;
import com.jalvanex.consumer.mvp.models.GetTaskDetailsResponseModel;
import com.jalvanex.consumer.mvp.models.TaskModel;

public class HistoryStatusPresenter extends BookingDetailStatusPresenter {

    public HistoryStatusPresenter(BookingDetailStatusMvp.View view, Context context) {
        super(view, context);
    }

    @Override
    protected void renderTaskPointsOnMap() {
    }

    @Override
    protected void renderBikerInfo(GetTaskDetailsResponseModel taskDetailResponse) {
        if (taskDetailResponse.getBiker() != null) {
            // The call-button flag is passed through unchanged from the response.
            view().displayBikerDetails(taskDetailResponse.getBiker(),taskDetailResponse.shouldDisplayCallButton());
        } else {
            view().hideBikerLayout();
        }
    }

    @Override
    protected void renderBikerEta(TaskModel task) {
        view().hideBikerEta();
    }

    @Override
    protected void verifyTaskStage(GetTaskDetailsResponseModel taskDetailResponse) {
        super.verifyTaskStage(taskDetailResponse);
        stopRepeatingTask();
    }
}
