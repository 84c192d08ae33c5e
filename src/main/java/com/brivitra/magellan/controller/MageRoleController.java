/*
 * Exposes HTTP endpoints under /role for listing, adding, editing and deleting roles. Each
 * endpoint turns the request into a service command and wraps the result in a common success
 * response. Requests are copied into commands with Spring's BeanUtils, so only properties with
 * matching names and compatible types carry over. The list endpoint also copies in the other
 * direction: the service's page of role DTOs becomes a page of list responses that keeps the
 * service's total. Validation or service errors are not caught here.
 */
package com.brivitra.magellan.controller;

import com.brivitra.magellan.annotation.MageNoViewRange;
import com.brivitra.magellan.controller.request.MageRoleAddRequest;
import com.brivitra.magellan.controller.request.MageRoleEditRequest;
import com.brivitra.magellan.controller.request.MageRoleListRequest;
import com.brivitra.magellan.controller.response.MageRoleListResponse;
import com.brivitra.magellan.service.MageRoleService;
import com.brivitra.magellan.service.command.MageRoleAddCommand;
import com.brivitra.magellan.service.command.MageRoleEditCommand;
import com.brivitra.magellan.service.command.MageRoleListCommand;
import com.brivitra.magellan.service.dto.MageRoleDTO;
import com.brivitra.microservice.common.PageResponse;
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
 * <p>
 * 角色 前端控制器
 * </p>
 */
@MageNoViewRange
@Validated
@RestController
@RequestMapping("/role")
@Api(tags = "权限资源接口", value = "角色管理", description = "角色管理", consumes = "application/json", produces = "application/json")
public class MageRoleController {

    private static final Logger log = LoggerFactory.getLogger(MageRoleController.class);

    /**
     * Injected by Spring into the field; every endpoint hands its work to this service.
     */
    @Autowired
    private MageRoleService mageRoleService;


    @GetMapping(value = "/list", produces = "application/json;charset=UTF-8")
    @ResponseBody
    @ApiOperation("获取所有的角色列表")
    public Response<PageResponse<MageRoleListResponse>> list(MageRoleListRequest mageRoleListRequest){
        MageRoleListCommand mageRoleListCommand = new MageRoleListCommand();
        // Request properties that have no counterpart on the command are dropped without error.
        BeanUtils.copyProperties(mageRoleListRequest, mageRoleListCommand);
        PageResponse<MageRoleDTO> rolePageResponse = mageRoleService.list(mageRoleListCommand);
        // The service page is converted before it is wrapped, so callers see list-response objects
        // rather than service DTOs.
        return ResponseUtils.success(toRoleTotalDTOListPageResponse(rolePageResponse));
    }

    /**
     * The body is validated before the method runs; a failing constraint rejects the call and the
     * service is never reached.
     */
    @PostMapping(value = "/edit")
    @ResponseBody
    @ApiOperation("修改角色")
    public Response edit(@Validated @RequestBody MageRoleEditRequest request){
        MageRoleEditCommand mageRoleEditCommand = new MageRoleEditCommand();
        BeanUtils.copyProperties(request, mageRoleEditCommand);
        // Returns a bare success with no data, so any failure has to surface as an exception from
        // the service.
        mageRoleService.edit(mageRoleEditCommand);
        return ResponseUtils.success();
    }

    @PostMapping(value = "/add")
    @ResponseBody
    @ApiOperation("新增角色")
    public Response add(@Validated @RequestBody MageRoleAddRequest request) {
        MageRoleAddCommand mageRoleAddCommand = new MageRoleAddCommand();
        BeanUtils.copyProperties(request,mageRoleAddCommand);
        mageRoleService.add(mageRoleAddCommand);
        return ResponseUtils.success();
    }

    @PostMapping(value = "/delete/{id}")
    @ResponseBody
    @ApiOperation("删除角色")
    public Response delete(@Validated @PathVariable @NotNull(message = "未传入") @ApiParam(name = "id", value = "字段id", required = true) Long id) {
        mageRoleService.delete(id);
        return ResponseUtils.success();
    }

    /**
     * Keeps the service total unchanged, so a page of 10 out of 25 roles gives total 25 with 10
     * converted items.
     */
    private static PageResponse<MageRoleListResponse> toRoleTotalDTOListPageResponse(PageResponse<MageRoleDTO> rolePageResponse) {
        long total = rolePageResponse.getTotal();
        List<MageRoleDTO> items = rolePageResponse.getItems();
        // A null or empty item list becomes a fresh empty list, so the response still reports the
        // total but never carries null items.
        if(CollectionUtils.isEmpty(items)){
            return new PageResponse<>(total,new ArrayList<>());
        }
        List<MageRoleListResponse> mageRoleListResponseList = new ArrayList<>();

        // Converts in order, one output per input; a null DTO yields a null entry rather than
        // being skipped.
        for (MageRoleDTO item : items) {
            mageRoleListResponseList.add(toRoleTotalListResponse(item));
        }

        return new PageResponse<>(total, mageRoleListResponseList);
    }

    private  static MageRoleListResponse toRoleTotalListResponse(MageRoleDTO mageRoleDTO) {
        if (mageRoleDTO == null) {
            return null;
        }
        MageRoleListResponse mageRoleListResponse = new MageRoleListResponse();
        // Copies same-named properties; response fields with no counterpart in the DTO keep their
        // defaults.
        BeanUtils.copyProperties(mageRoleDTO, mageRoleListResponse);
        return mageRoleListResponse;
    }

}
