package jp.co.lorroren.batmanai;

/**
 * データバインディング(ビルドツール用)
 */
public class DataBindingTriggerClass {
}
