package garvorio;

public enum ModuleId {

    /** 无效模块ID */
    MODULE_ID_INVALID,
    /** 垃圾模块ID */
    MODULE_ID_TRASH,
    /** 广告模块ID */
    MODULE_ID_AD,
    /** 骚扰模块ID */
    MODULE_ID_ANTI_SPAM,

    /** 进程管理模块ID */
    MODULE_ID_PROCESS_MGR,
    /** 开机管理模块ID */
    MODULE_ID_BOOT_MGR,
}
