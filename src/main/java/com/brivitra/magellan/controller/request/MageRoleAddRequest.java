package com.brivitra.magellan.controller.request;

import com.brivitra.magellan.constant.MageIsAdminEnum;
import com.brivitra.microservice.common.validator.EnumConstraint;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.hibernate.validator.constraints.Length;

/**
 * <p>
 *     代理层级角色表添加入参
 * </p>
 *
 */
@Data
public class MageRoleAddRequest {
    /**
     * 名称
     */
    @NotNull(message = "name未传入")
    @Length(max = 15,message = "name不能超过15个字符")
    @ApiModelProperty(value = "名称", required = true)
    private String name;

    /**
     * 描述
     */
    @NotNull(message = "descName未传入")
    @Length(max = 50,message = "descName不能超过50个字符")
    @ApiModelProperty(value = "描述", required = true)
    private String descName;

    /**
     * 代理层级
     */
    @NotNull(message = "systemLevel未传入")
    @ApiModelProperty(value = "代理层级", required = true)
    private Byte systemLevel;

    /**
     * 是否为该公司主账号，一个公司只有一个主账号；0：不是；1：是；
     */
    @EnumConstraint(target = MageIsAdminEnum.class)
    @NotNull(message = "isAdmin未传入")
    @ApiModelProperty(value = "是否为该公司主账号，一个公司只有一个主账号；0：不是；1：是；")
    private Byte isAdmin;

}
