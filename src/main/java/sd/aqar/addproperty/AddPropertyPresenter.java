package sd.aqar.addproperty;

/**
 * The add-property screen as the wizard steps and AddPropertyPresenter2 see it. AddPropertyActivity
 * implements it; the steps show pages and buttons through it, the presenter reports results back.
 */
public interface AddPropertyPresenter {
    void showAddConditions();
    void setAddConditionsTitle();
    void showUpdateConditions();
    void setUpdateConditionsTitle();
    void setStepProgress(int step);

    void showPrevStep();
    void hidePrevStep();
    void showNextStep();
    void hideNextStep();
    void showPreviewStep();
    void hidePreviewStep();
    void showEndStep();
    void hideEndStep();

    void showSelectCategory();
    void setSelectCategoryTitle();
    void showSelectImages();
    void setSelectImagesTitle();
    void showSelectLocation();
    void setSelectLocationTitle();
    void showSelectAttributes();
    void setSelectAttributesTitle();
    void showFillDetails();
    void setFillDetailsTitle();
    void showPreview();
    void setPreviewTitle();

    void submitAddRequest();
    void submitUpdateRequest();

    void showLoading();
    void hideLoading();
    void showNetworkError();
    void showErrorMessage(String message);
    void onPropertySubmitted();
    void onPropertyUpdated();
}
