package com.dalvilia.streamgo.adapter;

/**
 * 
 * <p>Description: 动作监听器</p> 
 */
public interface ActionListener {
  /**
   * 执行一个动作
   */
  void onAction();
}
