package unnamed;

/**
 * The steps of choosing a new unlock pattern: draw it, then draw it again to confirm.
 */
public enum PatternStage {
    Introduction,
    HelpScreen,
    ChoiceTooShort,
    FirstChoiceValid,
    NeedToConfirm,
    ConfirmWrong,
    ChoiceConfirmed
}
