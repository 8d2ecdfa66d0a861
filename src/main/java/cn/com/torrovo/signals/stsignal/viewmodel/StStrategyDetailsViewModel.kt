package cn.com.torrovo.signals.stsignal.viewmodel

/**
 * The strategy-details screen's view model, shared by its pages (the agent-link steps among them).
 */
class StStrategyDetailsViewModel : StStrategyDetailsViewModelMain()
