/*
 * Serves the HTTP endpoints under /privilege that set and delete field and view-range settings for
 * interfaces, copy components and menus from one role to another, add, edit, delete and reorder
 * menus, list a role's menu tree for a terminal, and link a role to a component. Each write
 * handler copies the request onto a service command with Spring BeanUtils, calls
 * MagePrivilegeSetUpService and returns a success wrapper; menuAdd also returns the new menu id.
 * Nested lists are converted by static helpers, and the menu tree is converted recursively to any
 * depth. An empty field list becomes null for the service, while an empty sort list becomes an
 * empty list.
 */
package com.brivitra.magellan.controller;

import com.brivitra.magellan.annotation.MageNoViewRange;
import com.brivitra.magellan.controller.request.MageComponentCopyRequest;
import com.brivitra.magellan.controller.request.MageDeleteFieldAndViewRangeRequest;
import com.brivitra.magellan.controller.request.MageMenuAddRequest;
import com.brivitra.magellan.controller.request.MageMenuCopyRequest;
import com.brivitra.magellan.controller.request.MageMenuEditRequest;
import com.brivitra.magellan.controller.request.MageMenuEditSortRequest;
import com.brivitra.magellan.controller.request.MageMenuSortRequest;
import com.brivitra.magellan.controller.request.MageSetUpFieldAndViewRangeRequest;
import com.brivitra.magellan.controller.request.MageSetUpFieldRequest;
import com.brivitra.magellan.controller.response.MageMenuListResponse;
import com.brivitra.magellan.service.MagePrivilegeSetUpService;
import com.brivitra.magellan.service.command.MageComponentCopyCommand;
import com.brivitra.magellan.service.command.MageDeleteFieldAndViewRangeCommand;
import com.brivitra.magellan.service.command.MageMenuAddCommand;
import com.brivitra.magellan.service.command.MageMenuCopyCommand;
import com.brivitra.magellan.service.command.MageMenuEditCommand;
import com.brivitra.magellan.service.command.MageMenuEditSortCommand;
import com.brivitra.magellan.service.command.MageSetUpFieldAndViewRangeCommand;
import com.brivitra.magellan.service.command.MageSetUpFieldCommand;
import com.brivitra.magellan.service.dto.MageMenuDTO;
import com.brivitra.microservice.common.Response;
import com.brivitra.microservice.common.ResponseUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description 权限设置接口
 */
@MageNoViewRange
@RequestMapping("/privilege")
@RestController
@Api(tags = "权限设置接口", value = "权限设置接口", description = "权限设置接口", consumes = MediaType.APPLICATION_JSON_VALUE, produces = MediaType.APPLICATION_JSON_VALUE)
public class MagePrivilegeSetUpController {

    private static final Logger log = LoggerFactory.getLogger(MagePrivilegeSetUpController.class);

    /**
     * Every handler delegates to this field-injected service, and the controller keeps no other
     * state between requests.
     */
    @Autowired
    private MagePrivilegeSetUpService magePrivilegeSetUpService;

    @PostMapping("/interface/set-up-field-and-view-range")
    @ResponseBody
    @ApiOperation(value = "配置接口字段属性")
    public Response setUpFieldAndViewRange(@Validated @RequestBody MageSetUpFieldAndViewRangeRequest mageSetUpFieldAndViewRangeRequest) {
        MageSetUpFieldAndViewRangeCommand mageSetUpFieldAndViewRangeCommand = new MageSetUpFieldAndViewRangeCommand();
        // Copies the top-level properties only; the nested field list is converted separately
        // because its element types differ between request and command.
        BeanUtils.copyProperties(mageSetUpFieldAndViewRangeRequest, mageSetUpFieldAndViewRangeCommand);

        // Because toSetUpFieldCommand returns null for a null or empty request list, the service
        // then receives a null fieldList rather than an empty one.
        mageSetUpFieldAndViewRangeCommand.setFieldList(toSetUpFieldCommand(mageSetUpFieldAndViewRangeRequest.getFieldList()));
        magePrivilegeSetUpService.setUp(mageSetUpFieldAndViewRangeCommand);
        return ResponseUtils.success();
    }

    @PostMapping("/interface/delete-field-and-view-range")
    @ResponseBody
    @ApiOperation(value = "删除接口字段属性")
    public Response deleteFieldAndViewRange(@Validated @RequestBody MageDeleteFieldAndViewRangeRequest mageDeleteFieldAndViewRangeRequest) {
        MageDeleteFieldAndViewRangeCommand mageDeleteFieldAndViewRangeCommand = new MageDeleteFieldAndViewRangeCommand();
        // Only top-level properties are copied; this request has no nested list to convert.
        BeanUtils.copyProperties(mageDeleteFieldAndViewRangeRequest, mageDeleteFieldAndViewRangeCommand);

        magePrivilegeSetUpService.deleteFieldAndViewRange(mageDeleteFieldAndViewRangeCommand);
        return ResponseUtils.success();
    }

    @PostMapping("/component/copy")
    @ResponseBody
    @ApiOperation(value = "根据某个角色复制给另一个角色功能")
    public Response copyRoleComponent(@Validated @RequestBody MageComponentCopyRequest mageComponentCopyRequest) {
        MageComponentCopyCommand mageComponentCopyCommand = new MageComponentCopyCommand();
        // Copies the source and target role data named in the request; the copy itself is done by
        // the service.
        BeanUtils.copyProperties(mageComponentCopyRequest, mageComponentCopyCommand);
        magePrivilegeSetUpService.componentCopy(mageComponentCopyCommand);
        return ResponseUtils.success();
    }

    @PostMapping("/menu/add")
    @ResponseBody
    @ApiOperation(value = "添加菜单")
    public Response<Long> menuAdd(@Validated @RequestBody MageMenuAddRequest mageMenuAddRequest) {
        MageMenuAddCommand mageMenuAddCommand = new MageMenuAddCommand();
        BeanUtils.copyProperties(mageMenuAddRequest, mageMenuAddCommand);
        // The service returns the new menu's id, which becomes the response data so the client can
        // refer to the created menu.
        Long menuId = magePrivilegeSetUpService.add(mageMenuAddCommand);
        return ResponseUtils.success(menuId);
    }

    @PostMapping("/menu/edit")
    @ResponseBody
    @ApiOperation(value = "修改菜单")
    public Response menuEdit(@Validated @RequestBody MageMenuEditRequest mageMenuEditRequest) {
        MageMenuEditCommand mageMenuEditCommand = new MageMenuEditCommand();
        BeanUtils.copyProperties(mageMenuEditRequest, mageMenuEditCommand);
        // Copies the request onto the edit command and hands it to the service; nothing beyond
        // success is returned.
        magePrivilegeSetUpService.edit(mageMenuEditCommand);
        return ResponseUtils.success();
    }

    @PostMapping("/menu/delete/{id}")
    @ResponseBody
    @ApiOperation(value = "删除菜单")
    public Response menuDelete(@Validated @PathVariable @NotNull(message = "未传入") @ApiParam(name = "id", value = "id", required = true) Long id) {
        // The id comes from the path and must be non-null under @NotNull; the effect on related
        // records depends on the service.
        magePrivilegeSetUpService.delete(id);
        return ResponseUtils.success();
    }

    @PostMapping("/menu/edit/sort")
    @ResponseBody
    @ApiOperation(value = "修改菜单排序")
    public Response menuEditSort(@Validated @RequestBody MageMenuSortRequest mageMenuSortRequest) {
        // The request wraps the list of sort entries; each entry is copied into its own command,
        // and a null or empty list yields an empty command list passed to menuSortEdit.
        List<MageMenuEditSortCommand> commands = toMenuEditSortCommand(mageMenuSortRequest.getMageMenuEditSortRequests());
        magePrivilegeSetUpService.menuSortEdit(commands);
        return ResponseUtils.success();
    }

    @PostMapping("/menu/copy")
    @ResponseBody
    @ApiOperation(value = "根据某个角色复制给另一个角色菜单")
    public Response copyRoleMenu(@Validated @RequestBody MageMenuCopyRequest mageMenuCopyRequest) {
        MageMenuCopyCommand mageMenuCopyCommand = new MageMenuCopyCommand();
        // Copies the request onto the menu copy command; the service performs the copy between
        // roles.
        BeanUtils.copyProperties(mageMenuCopyRequest, mageMenuCopyCommand);
        magePrivilegeSetUpService.menuCopy(mageMenuCopyCommand);
        return ResponseUtils.success();
    }


    @GetMapping("/menu/terminal/{terminalId}/role/{roleId}")
    @ResponseBody
    @ApiOperation(value = "根据设备和角色查询菜单列表")
    public Response<List<MageMenuListResponse>> list(@Validated @PathVariable @NotNull(message = "未传入") @ApiParam(name = "terminalId", value = "终端id", required = true) Long terminalId,
                                                     @Validated @PathVariable @NotNull(message = "未传入") @ApiParam(name = "roleId", value = "角色id", required = true) Long roleId) {
        // The service returns the top-level menus for this terminal and role, each of which may
        // carry nested subs.
        List<MageMenuDTO> mageMenuDTOS = magePrivilegeSetUpService.list(terminalId, roleId);
        List<MageMenuListResponse> mageMenuListResponses = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mageMenuDTOS)) {
            mageMenuDTOS.forEach(mageMenuDTO -> {
                MageMenuListResponse mageMenuListResponse = new MageMenuListResponse();
                // A fresh child list per top-level menu, set after the copy so the converted
                // children replace anything copyProperties placed in subs.
                List<MageMenuListResponse> menuResponses = new ArrayList<>();
                BeanUtils.copyProperties(mageMenuDTO, mageMenuListResponse);
                if (!CollectionUtils.isEmpty(mageMenuDTO.getSubs())) {
                    mageMenuDTO.getSubs().forEach(menu -> {
                        // Each child is converted by the recursive helper, so grandchildren and
                        // deeper levels are converted too.
                        menuResponses.add(toMenuListResponse(menu));
                    });
                }
                // A top-level menu with null or empty subs ends up with an empty subs list, not
                // null.
                mageMenuListResponse.setSubs(menuResponses);
                mageMenuListResponses.add(mageMenuListResponse);
            });
        }
        // Returns an empty list when the service gives null or empty.
        return ResponseUtils.success(mageMenuListResponses);
    }

    @PostMapping("/component/roleId/{roleId}/componentId/{componentId}")
    @ResponseBody
    @ApiOperation(value = "建立功能和角色关系")
    public Response startUse(@Validated @PathVariable @NotNull(message = "未传入") @ApiParam(name = "roleId", value = "角色id", required = true) Long roleId,
                            @Validated @PathVariable @NotNull(message = "未传入") @ApiParam(name = "componentId", value = "功能id", required = true) Long componentId) {
        // Both ids come from the path and are passed to the service unchanged.
        magePrivilegeSetUpService.start(roleId, componentId);
        return ResponseUtils.success();
    }


    /**
     * MageMenuDTO转MageMenuListResponse
     */
    private static MageMenuListResponse toMenuListResponse(MageMenuDTO mageMenuDTO) {
        // A null child DTO yields a null entry in its parent's subs list.
        if (mageMenuDTO == null) {
            return null;
        }

        MageMenuListResponse mageMenuListResponse = new MageMenuListResponse();
        BeanUtils.copyProperties(mageMenuDTO, mageMenuListResponse);

        // Each level builds its own list and recurses into its children; for example, menu A with
        // child B and grandchild C gives A.subs=[B], B.subs=[C] and C.subs=[], with call depth
        // equal to the depth of the tree.
        List<MageMenuListResponse> mageMenuListResponses = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mageMenuDTO.getSubs())) {
            mageMenuDTO.getSubs().forEach(sub -> {
                mageMenuListResponses.add(toMenuListResponse(sub));
            });
        }

        // Set after copyProperties so the converted children replace any subs the copy produced.
        mageMenuListResponse.setSubs(mageMenuListResponses);
        return mageMenuListResponse;
    }


    /**
     * List<MageSetUpFieldRequest> 转List<MageSetUpFieldCommand>
     */
    private static List<MageSetUpFieldCommand> toSetUpFieldCommand(List<MageSetUpFieldRequest> mageSetUpFieldRequests) {
        // Returns null rather than an empty list when the input is null or empty, unlike
        // toMenuEditSortCommand below.
        if (CollectionUtils.isEmpty(mageSetUpFieldRequests)) {
            return null;
        }
        List<MageSetUpFieldCommand> mageSetUpFieldCommands = new ArrayList<>();
        mageSetUpFieldRequests.forEach(mageSetUpFieldRequest -> {
            MageSetUpFieldCommand mageSetUpFieldCommand = new MageSetUpFieldCommand();
            BeanUtils.copyProperties(mageSetUpFieldRequest, mageSetUpFieldCommand);
            mageSetUpFieldCommands.add(mageSetUpFieldCommand);
        });

        return mageSetUpFieldCommands;
    }

    /**
     * List<MageMenuEditSortRequest> 转List<MageMenuEditSortCommand>
     */
    private static List<MageMenuEditSortCommand> toMenuEditSortCommand(List<MageMenuEditSortRequest> mageMenuEditSortRequestList) {
        // A null or empty input yields an empty list, so menuSortEdit always receives a non-null
        // list.
        List<MageMenuEditSortCommand> commands = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mageMenuEditSortRequestList)) {
            mageMenuEditSortRequestList.forEach(mageMenuEditSortRequest -> {
                MageMenuEditSortCommand mageMenuEditSortCommand = new MageMenuEditSortCommand();
                // Each sort entry is copied into its own command, and the input order is kept.
                BeanUtils.copyProperties(mageMenuEditSortRequest, mageMenuEditSortCommand);
                commands.add(mageMenuEditSortCommand);
            });
        }

        return commands;
    }

}
